// Stand-in for AndroidX AppCompat's AppCompatActivity: the platform Activity, with f() giving the
// support action bar under the name the app calls.
package androidx.appcompat.app;

import android.app.Activity;

public class AppCompatActivity extends Activity {

    public ActionBar f() {
        return new ActionBar(this);
    }
}

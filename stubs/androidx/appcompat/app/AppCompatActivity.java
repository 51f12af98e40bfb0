// Stand-in for AndroidX AppCompat's AppCompatActivity: the platform Activity, with
// getSupportActionBar() giving the support action bar.
package androidx.appcompat.app;

import android.app.Activity;

public class AppCompatActivity extends Activity {

    public ActionBar getSupportActionBar() {
        return new ActionBar(this);
    }
}

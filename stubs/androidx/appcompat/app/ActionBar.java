// Stand-in for AndroidX AppCompat's ActionBar: hide() hides the activity's action bar.
package androidx.appcompat.app;

import android.app.Activity;

public class ActionBar {

    private final Activity activity;

    ActionBar(Activity activity) {
        this.activity = activity;
    }

    public void hide() {
        if (activity.getActionBar() != null) {
            activity.getActionBar().hide();
        }
    }
}

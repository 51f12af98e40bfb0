/*
 * Runs the app as a script inside a single Robolectric test: start() resolves the launcher and
 * then follows the taps, while show() builds each started screen, lets posted work such as ad
 * results run, and prints its view tree and new log lines. logsShown is shared across show()
 * calls, so each screen prints only the log lines added since the previous one.
 */
package tiktok.fansfollowreallike;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.List;

/**
 * The start, as the host does it: `mvn -q test -Dtest=StartApp -Dtaps=id,id,...`. Opens the manifest's
 * launcher activity, prints each shown view and the app's log lines, then taps the named views in turn,
 * printing each screen that a tap starts.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    /**
     * Index into ShadowLog.getLogs() of the first entry not yet printed.
     */
    private int logsShown;

    @Test
    public void start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(context.getPackageName());
        // show() reads the class name from the intent's component, which an implicit launcher
        // intent lacks, so the resolved name is set on it.
        launch.setClassName(context, context.getPackageManager().resolveActivity(launch, 0).activityInfo.name);
        Activity activity = show(launch);
        // The default "" splits to a single empty name, and a list such as "a,,b" yields an empty
        // middle one; both are skipped below.
        for (String tap : System.getProperty("taps", "").split(",")) {
            if (tap.isEmpty()) {
                continue;
            }
            System.out.println("> tap " + tap);
            // Tap names are resource entry names, resolved to ids in the app's package; each tap
            // acts on the screen shown most recently.
            activity.findViewById(activity.getResources().getIdentifier(tap, "id", context.getPackageName())).performClick();
            // Idling runs anything the click posted before checking for a started screen.
            shadowOf(Looper.getMainLooper()).idle();
            Intent started = shadowOf(activity).getNextStartedActivity();
            // A tap that starts nothing leaves the current screen in place for the next tap.
            if (started != null) {
                activity = show(started);
            }
        }
    }

    private Activity show(Intent intent) throws Exception {
        // asSubclass throws if the named class is not an Activity.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        // Lets results that the ad stubs posted during setup arrive before the tree is printed.
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("== " + type.getSimpleName());
        print(activity.getWindow().getDecorView(), "");
        List<ShadowLog.LogItem> logs = ShadowLog.getLogs();
        for (ShadowLog.LogItem log : logs.subList(logsShown, logs.size())) {
            // Entries under these framework tags are dropped, so only the app's own lines are
            // printed.
            if (!log.tag.matches("LifecycleMonitor|OverlayConfig")) {
                System.out.println("log " + log.tag + ": " + log.msg);
            }
        }
        logsShown = logs.size();
        return activity;
    }

    private void print(View view, String indent) {
        // isShown is false when the view or any ancestor is hidden, so a hidden subtree is skipped
        // whole.
        if (!view.isShown()) {
            return;
        }
        String line = indent + view.getClass().getSimpleName();
        if (view.getId() != View.NO_ID) {
            line += " #" + view.getResources().getResourceEntryName(view.getId());
        }
        if (view instanceof TextView) {
            // For example, the notice label prints as: TextView #txtOption "Chosen option: 2".
            line += " \"" + ((TextView) view).getText() + "\"";
        }
        System.out.println(line);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent + "  ");
            }
        }
    }
}

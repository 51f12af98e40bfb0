/*
 * Robolectric tests of the screen chain launcher, HomeActivity, NoticeActivity, LikeActivity and
 * LikeStarActivity, with the home option passed to the notice through Global. Each step is driven
 * by clicking a view and reading the intent the activity started.
 */
package tiktok.fansfollowreallike;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    /**
     * getNextStartedActivity removes the intent from the shadow's queue, so each call sees only
     * what the latest click started, or null if the click started nothing.
     */
    private static Intent tap(Activity activity, int id) {
        activity.findViewById(id).performClick();
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void launcherOpensHomeWithActionBarHiddenAndThreeButtons() {
        // Restricting the launcher intent to the app's package checks that the manifest names
        // HomeActivity as its launcher.
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        assertEquals(HomeActivity.class.getName(),
                RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(launch, 0).activityInfo.name);
        HomeActivity home = Robolectric.setupActivity(HomeActivity.class);
        assertFalse(home.getActionBar().isShowing());
        for (int id : new int[] {R.id.btnGetFans, R.id.btnGetFans2, R.id.btnGetFans3}) {
            assertTrue(home.findViewById(id).isShown());
        }
    }

    @Test
    public void homeOptionIsStoredAndOpensNotice() {
        Intent started = tap(Robolectric.setupActivity(HomeActivity.class), R.id.btnGetFans3);
        // The third home button stores "3" before starting the notice.
        assertEquals("3", Global.getButtonText());
        assertEquals(NoticeActivity.class.getName(), started.getComponent().getClassName());
    }

    @Test
    public void noticeShowsStoredOptionAndContinuesToLike() {
        // Must be set before setup, because NoticeActivity reads Global in onCreate and formats it
        // through chosen_option into "Chosen option: 2".
        Global.setButtonText("2");
        NoticeActivity notice = Robolectric.setupActivity(NoticeActivity.class);
        assertEquals("Chosen option: 2", ((TextView) notice.findViewById(R.id.txtOption)).getText().toString());
        assertEquals(LikeActivity.class.getName(), tap(notice, R.id.btnNext).getComponent().getClassName());
    }

    @Test
    public void everyLikeAmountOpensLikeStar() {
        LikeActivity like = Robolectric.setupActivity(LikeActivity.class);
        for (int id : new int[] {R.id.txt250, R.id.txt500, R.id.txt750, R.id.txt1000}) {
            Intent started = tap(like, id);
            assertEquals(LikeStarActivity.class.getName(), started.getComponent().getClassName());
            // The started intent is reused only to build the screen the way the app would;
            // LikeStarActivity reads no extras from it.
            LikeStarActivity likeStar = Robolectric.buildActivity(LikeStarActivity.class, started).setup().get();
            assertTrue(likeStar.findViewById(R.id.txtLikeStar).isShown());
        }
    }
}

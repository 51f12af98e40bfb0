/*
 * Robolectric tests of the native-ad area that HomeActivity and LikeActivity place as the first
 * child of R.id.lladview. Each test first primes the stubbed Facebook NativeAd or Google AdLoader
 * with serve(), then sets up a screen; the assertions rely on the result that the stub posts to
 * the main looper having been delivered by the time setup returns. With no Facebook ad served,
 * that load reports no fill and the screen falls back to a Google load, which is how the AdMob
 * tests reach their ad.
 */
package tiktok.fansfollowreallike;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.facebook.ads.AdOptionsView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AdAreaTest {

    /**
     * Separate drawable instances, so assertSame can tell whether the main image or the icon ended
     * up in a given ImageView.
     */
    private final ColorDrawable image = new ColorDrawable(0xff3366cc);
    private final ColorDrawable icon = new ColorDrawable(0xffcc3333);

    /**
     * The ad layout is the container's first child, so its type shows which network filled the
     * area: NativeAdLayout for Facebook, UnifiedNativeAdView for AdMob.
     */
    private static View adArea(Activity activity) {
        return ((ViewGroup) activity.findViewById(R.id.lladview)).getChildAt(0);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static int visibility(Activity activity, int id) {
        return activity.findViewById(id).getVisibility();
    }

    @Test
    public void facebookAdIsShownAndReportsClicks() {
        // Must come before setup, because loadAd takes the served ad when it is called and clears
        // it; serving afterwards would give a no-fill instead.
        NativeAd.serve("Advertiser", "Body", "Social", "Install", "Sponsored");
        HomeActivity home = Robolectric.setupActivity(HomeActivity.class);
        assertTrue(adArea(home) instanceof NativeAdLayout);
        // Joining the five fields with spaces lets one assertion check both the texts and which
        // view each one went into.
        assertEquals("Advertiser Body Social Install Sponsored", text(home, R.id.native_ad_title) + " "
                + text(home, R.id.native_ad_body) + " " + text(home, R.id.native_ad_social_context) + " "
                + text(home, R.id.native_ad_call_to_action) + " " + text(home, R.id.native_ad_sponsored_label));
        assertEquals(View.VISIBLE, visibility(home, R.id.native_ad_call_to_action));
        assertTrue(((ViewGroup) home.findViewById(R.id.ad_choices_container)).getChildAt(0) instanceof AdOptionsView);
        home.findViewById(R.id.native_ad_title).performClick();
        // The click reaches onAdClicked through the listener that registerViewForInteraction set
        // on the title; index 1 skips an earlier entry under the same tag that was logged before
        // the click.
        assertEquals("Native ad clicked!", ShadowLog.getLogsForTag("Tag FB native").get(1).msg);
    }

    @Test
    public void facebookAdWithoutCallToActionHidesButton() {
        // A null call to action makes hasCallToAction false, so the button is made INVISIBLE,
        // keeping its layout space, rather than GONE.
        NativeAd.serve("Advertiser", "Body", "Social", null, "Sponsored");
        HomeActivity home = Robolectric.setupActivity(HomeActivity.class);
        assertEquals(View.INVISIBLE, visibility(home, R.id.native_ad_call_to_action));
    }

    @Test
    public void admobVideoAdWithEveryAssetAfterFacebookNoFill() {
        // Arguments in order: headline, image, body, icon, call to action, advertiser, rating 4.5,
        // store, price, and true for video content.
        AdLoader.serve(new UnifiedNativeAd("Headline", image, "Body", icon, "Open", "Advertiser", 4.5, "Store", "Free", true));
        HomeActivity home = Robolectric.setupActivity(HomeActivity.class);
        assertTrue(adArea(home) instanceof UnifiedNativeAdView);
        // With video content the media view is shown and the still image is hidden.
        assertEquals(View.VISIBLE, visibility(home, R.id.ad_media));
        assertEquals(View.GONE, visibility(home, R.id.ad_image));
        assertEquals("Headline Body Open Advertiser Store Free", text(home, R.id.ad_headline) + " "
                + text(home, R.id.ad_body) + " " + text(home, R.id.ad_call_to_action) + " "
                + text(home, R.id.ad_advertiser) + " " + text(home, R.id.ad_store) + " " + text(home, R.id.ad_price));
        assertSame(icon, ((ImageView) home.findViewById(R.id.ad_app_icon)).getDrawable());
        // The Double 4.5 becomes the RatingBar's float 4.5f exactly, so a zero delta is enough.
        assertEquals(4.5f, ((RatingBar) home.findViewById(R.id.ad_stars)).getRating(), 0f);
    }

    @Test
    public void admobImageAdWithoutOptionalAssets() {
        // No icon, advertiser, rating, store or price, and no video, so the still image is used
        // instead of the media view.
        AdLoader.serve(new UnifiedNativeAd("Headline", image, "Body", null, "Open", null, null, null, null, false));
        HomeActivity home = Robolectric.setupActivity(HomeActivity.class);
        assertEquals(View.GONE, visibility(home, R.id.ad_media));
        assertSame(image, ((ImageView) home.findViewById(R.id.ad_image)).getDrawable());
        // A missing icon hides the icon view completely, while the missing text and rating assets
        // below are only made INVISIBLE.
        assertEquals(View.GONE, visibility(home, R.id.ad_app_icon));
        for (int id : new int[] {R.id.ad_price, R.id.ad_store, R.id.ad_stars, R.id.ad_advertiser}) {
            assertEquals(View.INVISIBLE, visibility(home, id));
        }
    }

    @Test
    public void failedAdmobLoadKeepsContainerAndLogsCode() {
        HomeActivity home = Robolectric.setupActivity(HomeActivity.class);
        LinearLayout container = home.findViewById(R.id.lladview);
        View earlier = new View(home);
        container.addView(earlier);
        // With nothing served, this second Google load also reports no fill; the placeholder view
        // must still be the only child afterwards.
        HomeActivity.loadGoogleNativeAd(home, container);
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(earlier, container.getChildAt(0));
        assertEquals(1, container.getChildCount());
        // Index 1 is this explicit load's entry; index 0 came from the fallback load the screen
        // ran during setup.
        ShadowLog.LogItem last = ShadowLog.getLogsForTag("Ad native int load :").get(1);
        // Log.ERROR is 6 and the no-fill code is 3, so the expected text is "6 3".
        assertEquals(Log.ERROR + " " + AdRequest.ERROR_CODE_NO_FILL, last.type + " " + last.msg);
    }

    @Test
    public void likeScreenShowsServedAd() {
        NativeAd.serve("Like advertiser", "Body", "Social", "Install", "Sponsored");
        LikeActivity like = Robolectric.setupActivity(LikeActivity.class);
        assertTrue(adArea(like) instanceof NativeAdLayout);
        assertEquals("Like advertiser", text(like, R.id.native_ad_title));
    }

    @Test
    public void destroyedScreensReleaseTheirFacebookAd() {
        for (Class<? extends Activity> screen : java.util.Arrays.asList(HomeActivity.class, LikeActivity.class)) {
            NativeAd.serve("Advertiser", "Body", "Social", "Install", "Sponsored");
            // buildActivity is used instead of setupActivity so the controller can then drive
            // pause, stop and destroy.
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(screen).setup();
            View title = controller.get().findViewById(R.id.native_ad_title);
            controller.pause().stop().destroy();
            // The stub's destroy unregisters the views, clearing their click listeners, so a
            // listener still set means the screen did not destroy its ad.
            assertFalse(screen.getSimpleName(), title.hasOnClickListeners());
        }
    }
}

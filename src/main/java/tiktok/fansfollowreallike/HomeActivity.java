/*
 * Shows a home screen with three option buttons and one native ad slot. When the screen is
 * created, a Facebook Audience Network native ad is requested for the slot. If that request
 * reports an error, an AdMob unified native ad is requested instead, and whichever ad loads
 * replaces the slot's current contents. Each button stores its option number through
 * Global.setButtonText and then opens NoticeActivity, so the choice is carried by Global rather
 * than by the intent, which has no extras. The Facebook ad object is kept in a field so that
 * onDestroy can release it.
 */
package tiktok.fansfollowreallike;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdIconView;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import java.util.ArrayList;
import java.util.List;

public class HomeActivity extends AppCompatActivity {

    private static String installPrefKey = "install_pref_infius";
    /**
     * Clicking these sets selectedOption to "1", "2" and "3" respectively.
     */
    Button getFansButton1,getFansButton2,getFansButton3;
    LinearLayout adContainer;
    String placeholder = "";
    /**
     * Holds the most recently clicked option and is null until a button is pressed; it is written
     * just before Global.setButtonText reads it.
     */
    String selectedOption ;
    /**
     * Replaced on every loadFacebookNativeAd call; onAdLoaded compares this field with the
     * delivered ad, and onDestroy releases it.
     */
    private NativeAd fbNativeAd;
    private NativeAdLayout fbAdLayout;
    private LinearLayout fbAdView;
    /**
     * Static, so it touches only the context and container passed in. It builds an AdLoader for
     * AdIds.admobNativeId with a load listener that inflates ad_unified, fills it through
     * populateUnifiedAdView and swaps it into the container. A failed load only logs the integer
     * error code, and nothing else is tried after that.
     */
    public static void loadGoogleNativeAd(final Context context, final LinearLayout adContainer) {
        AdLoader.Builder builder = new AdLoader.Builder(context, AdIds.admobNativeId);
        UnifiedNativeAd.OnUnifiedNativeAdLoadedListener onUnifiedNativeAdLoadedListener = new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
            public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
                // Inflated without a parent; the view is attached only when it is added to the
                // container below.
                UnifiedNativeAdView adView = (UnifiedNativeAdView) LayoutInflater.from(context).inflate(R.layout.ad_unified, null);
                HomeActivity.populateUnifiedAdView(unifiedNativeAd, adView);
                // Clearing first means the new ad replaces whatever the container held before
                // instead of stacking beneath it.
                if (adContainer != null) {
                    adContainer.removeAllViews();
                }
                adContainer.addView(adView);
            }
        };
        // Default video options are passed through NativeAdOptions, so video creatives play with
        // the SDK's default settings.
        VideoOptions videoOptions = new VideoOptions.Builder().build();
        builder.forUnifiedNativeAd(onUnifiedNativeAdLoadedListener);
        builder.withNativeAdOptions(new com.google.android.gms.ads.formats.NativeAdOptions.Builder().setVideoOptions(videoOptions).build());
        builder.withAdListener(new AdListener() {
            public void onAdFailedToLoad(int i) {
                Log.e("Ad native int load :", "" + i);
            }
        }).build().loadAd(new AdRequest.Builder().build());
    }
    /**
     * Creates a new NativeAd for AdIds.facebookNativeId and attaches a listener before loadAd
     * starts the request. A successful load renders into the given container. The context argument
     * is used only to build the NativeAdLayout.
     */
    private void loadFacebookNativeAd(final Context context, final LinearLayout adContainer) {
        fbNativeAd = new NativeAd(this, AdIds.facebookNativeId);
        fbNativeAd.setAdListener(new NativeAdListener() {

            @Override
            public void onError(Ad ad, AdError adError) {
                // fall back to the AdMob native ad in the activity's container
                HomeActivity.loadGoogleNativeAd(HomeActivity.this, HomeActivity.this.adContainer);
            }

            @Override
            public void onAdLoaded(Ad ad) {
                Log.d("Tag FB native", "Native ad is loaded and ready to be displayed!");
                // Renders only the ad this activity currently holds. A callback from an earlier
                // NativeAd instance, left over if this method ran more than once, is dropped.
                if (fbNativeAd == null || fbNativeAd != ad) {
                    return;
                }
                // Detaches the ad from any view bound in an earlier render before
                // registerViewForInteraction binds it again at the end of this method.
                fbNativeAd.unregisterView();
                fbAdLayout = new NativeAdLayout(context);
                LayoutInflater inflater = LayoutInflater.from(HomeActivity.this);
                // The layout is passed as parent only so the inflater can supply layout params;
                // attachToRoot is false, and the view is added explicitly after fbAdLayout is
                // placed in the container.
                fbAdView = (LinearLayout) inflater.inflate(R.layout.view_fbnative, fbAdLayout, false);
                if (adContainer != null) {
                    adContainer.removeAllViews();
                }
                adContainer.addView(fbAdLayout);
                fbAdLayout.addView(fbAdView);
                // Looked up across the activity's whole view tree, which at this point already
                // includes the newly attached fbAdView. The options view is inserted at index 0
                // after clearing, so a repeated render does not add a second copy.
                LinearLayout adChoicesContainer = findViewById(R.id.ad_choices_container);
                AdOptionsView adOptionsView = new AdOptionsView(HomeActivity.this, fbNativeAd, fbAdLayout);
                adChoicesContainer.removeAllViews();
                adChoicesContainer.addView(adOptionsView, 0);
                AdIconView nativeAdIcon = fbAdView.findViewById(R.id.native_ad_icon);
                TextView nativeAdTitle = fbAdView.findViewById(R.id.native_ad_title);
                MediaView nativeAdMedia = fbAdView.findViewById(R.id.native_ad_media);
                TextView nativeAdSocialContext = fbAdView.findViewById(R.id.native_ad_social_context);
                TextView nativeAdBody = fbAdView.findViewById(R.id.native_ad_body);
                TextView sponsoredLabel = fbAdView.findViewById(R.id.native_ad_sponsored_label);
                Button nativeAdCallToAction = fbAdView.findViewById(R.id.native_ad_call_to_action);

                nativeAdTitle.setText(fbNativeAd.getAdvertiserName());
                nativeAdBody.setText(fbNativeAd.getAdBodyText());
                nativeAdSocialContext.setText(fbNativeAd.getAdSocialContext());
                // INVISIBLE keeps the button's space in the layout when the ad has no call to
                // action, so the surrounding views do not shift.
                nativeAdCallToAction.setVisibility(fbNativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
                nativeAdCallToAction.setText(fbNativeAd.getAdCallToAction());
                sponsoredLabel.setText(fbNativeAd.getSponsoredTranslation());
                // Only the title and the call-to-action button are listed as clickable; the body,
                // social context and sponsored label are not in this list.
                List<View> clickableViews = new ArrayList<>();
                clickableViews.add(nativeAdTitle);
                clickableViews.add(nativeAdCallToAction);

                // Binds the ad to fbAdView and to its media and icon views so the SDK can handle
                // impressions and clicks on the listed views.
                fbNativeAd.registerViewForInteraction(fbAdView, nativeAdMedia, nativeAdIcon, clickableViews);
            }

            @Override
            public void onAdClicked(Ad ad) {
                Log.d("Tag FB native", "Native ad clicked!");
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                Log.d("Tag FB native", "Native ad impression logged!");
            }

            @Override
            public void onMediaDownloaded(Ad ad) {
                Log.e("Tag FB native", "Native ad finished downloading all assets.");
            }
        });
        fbNativeAd.loadAd();
    }

    /**
     * Binds each asset of a loaded AdMob ad to its view in ad_unified, showing or hiding the
     * optional ones. setNativeAd comes last, after every asset view has been registered and
     * filled.
     */
    private static void populateUnifiedAdView(UnifiedNativeAd nativeAd, UnifiedNativeAdView adView) {
        VideoController vc = nativeAd.getVideoController();

        // This callback only calls the superclass, so the end of a video triggers nothing in this
        // screen.
        VideoController.VideoLifecycleCallbacks vcLifecycleCallbacks = new VideoController.VideoLifecycleCallbacks() {
            public void onVideoEnd() {
                super.onVideoEnd();
            }
        };

        vc.setVideoLifecycleCallbacks(vcLifecycleCallbacks);
        com.google.android.gms.ads.formats.MediaView adMedia = adView.findViewById(R.id.ad_media);
        ImageView adImage = adView.findViewById(R.id.ad_image);
        // Exactly one of the media view or the image view is registered and visible, depending on
        // vc.hasVideoContent().
        if (vc.hasVideoContent()) {
            adView.setMediaView(adMedia);
            adImage.setVisibility(View.GONE);
            adMedia.setVisibility(View.VISIBLE);
        } else {
            adView.setImageView(adImage);
            adMedia.setVisibility(View.GONE);
            adImage.setVisibility(View.VISIBLE);
            // Requires nativeAd.getImages() to have at least one entry, and only the first is shown.
            adImage.setImageDrawable(nativeAd.getImages().get(0).getDrawable());
        }

        // Registers each asset view with adView. The casts below assume that ad_unified declares
        // these ids as TextView, Button, ImageView and RatingBar where they are cast.
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setIconView(adView.findViewById(R.id.ad_app_icon));
        adView.setPriceView(adView.findViewById(R.id.ad_price));
        adView.setStarRatingView(adView.findViewById(R.id.ad_stars));
        adView.setStoreView(adView.findViewById(R.id.ad_store));
        adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));

        ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());
        ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
        ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());
        // A missing icon uses GONE, which collapses its space, while a missing price, store,
        // rating or advertiser uses INVISIBLE, which keeps its space.
        if (nativeAd.getIcon() == null) {
            adView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(nativeAd.getIcon().getDrawable());
            adView.getIconView().setVisibility(View.VISIBLE);
        }
        if (nativeAd.getPrice() == null) {
            adView.getPriceView().setVisibility(View.INVISIBLE);
        } else {
            adView.getPriceView().setVisibility(View.VISIBLE);
            ((TextView) adView.getPriceView()).setText(nativeAd.getPrice());
        }
        if (nativeAd.getStore() == null) {
            adView.getStoreView().setVisibility(View.INVISIBLE);
        } else {
            adView.getStoreView().setVisibility(View.VISIBLE);
            ((TextView) adView.getStoreView()).setText(nativeAd.getStore());
        }
        // getStarRating returns a Double, converted for the RatingBar; for example, 4.5 becomes
        // 4.5f and shows four and a half stars.
        if (nativeAd.getStarRating() == null) {
            adView.getStarRatingView().setVisibility(View.INVISIBLE);
        } else {
            ((RatingBar) adView.getStarRatingView()).setRating(nativeAd.getStarRating().floatValue());
            adView.getStarRatingView().setVisibility(View.VISIBLE);
        }

        if (nativeAd.getAdvertiser() == null) {
            adView.getAdvertiserView().setVisibility(View.INVISIBLE);
        } else {
            ((TextView) adView.getAdvertiserView()).setText(nativeAd.getAdvertiser());
            adView.getAdvertiserView().setVisibility(View.VISIBLE);
        }
        adView.setNativeAd(nativeAd);
    }



    /**
     * Order matters here: adContainer must be assigned before loadFacebookNativeAd, because the
     * success path uses the parameter and the error fallback reads the field. Hiding the support
     * action bar needs a theme that provides one.
     */
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.home);
        getSupportActionBar().hide();
        adContainer = findViewById(R.id.lladview);
        loadFacebookNativeAd(this, adContainer);
        getFansButton1 = findViewById(R.id.btnGetFans);
        getFansButton2 = findViewById(R.id.btnGetFans2);
        getFansButton3 = findViewById(R.id.btnGetFans3);
        // The three listeners differ only in the option string they store before opening
        // NoticeActivity.
        getFansButton1.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                selectedOption = "1";
                Global.setButtonText(selectedOption);
                Intent mainIntent = new Intent(HomeActivity.this, NoticeActivity.class);
                HomeActivity.this.startActivity(mainIntent);
            }
        });
        getFansButton2.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                selectedOption="2";
                Global.setButtonText(selectedOption);
                Intent mainIntent = new Intent(HomeActivity.this, NoticeActivity.class);
                HomeActivity.this.startActivity(mainIntent);
            }
        });
        getFansButton3.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                selectedOption="3";
                Global.setButtonText(selectedOption);
                Intent mainIntent = new Intent(HomeActivity.this, NoticeActivity.class);
                HomeActivity.this.startActivity(mainIntent);
            }
        });
    }

    /**
     * fbNativeAd is assigned during onCreate, so it is expected to be set when this runs; it is
     * destroyed before the superclass tears down the activity.
     */
    protected void onDestroy() {
        fbNativeAd.destroy();
        super.onDestroy();
    }
}

/*
 * Shows four buttons that each open LikeStarActivity, along with a native ad slot that is filled
 * as it is on the home screen. A Facebook Audience Network native ad is requested first, and an
 * AdMob unified native ad is requested if that one reports an error. No button records which one
 * was pressed, so all four send the same intent with no extras. The ad request starts only after
 * the buttons are wired, and the Facebook ad object is released in onDestroy.
 */
package tiktok.fansfollowreallike;

import android.app.Activity;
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

/**
 * Extends the plain Activity class, so no support action bar is involved.
 */
public class LikeActivity extends Activity {
	Button button250, button500, button750, button1000;
	 LinearLayout adContainer;
	/**
	 * Assigned by loadFacebookNativeAd, checked against the ad passed to onAdLoaded, and destroyed
	 * in onDestroy.
	 */
	private NativeAd fbNativeAd;
	private NativeAdLayout fbAdLayout;
	private LinearLayout fbAdView;
	/**
	 * Requests an AdMob unified native ad using only the arguments passed in. On load it inflates
	 * ad_unified, fills it through populateUnifiedAdView and makes it the container's only child.
	 * A failed load only logs the integer code.
	 */
	public static void loadGoogleNativeAd(final Context context, final LinearLayout adContainer) {
		AdLoader.Builder builder = new AdLoader.Builder(context, AdIds.admobNativeId);
		UnifiedNativeAd.OnUnifiedNativeAdLoadedListener onUnifiedNativeAdLoadedListener = new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
			public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
				UnifiedNativeAdView adView = (UnifiedNativeAdView) LayoutInflater.from(context).inflate(R.layout.ad_unified, null);
				LikeActivity.populateUnifiedAdView(unifiedNativeAd, adView);
				// Removing the existing children means a late AdMob ad replaces anything shown
				// earlier instead of being appended after it.
				if (adContainer != null) {
					adContainer.removeAllViews();
				}
				adContainer.addView(adView);
			}
		};
		VideoOptions videoOptions = new VideoOptions.Builder().build();
		builder.forUnifiedNativeAd(onUnifiedNativeAdLoadedListener);
		// Default VideoOptions wrapped in NativeAdOptions give video ads the SDK's default
		// playback behaviour.
		builder.withNativeAdOptions(new com.google.android.gms.ads.formats.NativeAdOptions.Builder().setVideoOptions(videoOptions).build());
		builder.withAdListener(new AdListener() {
			public void onAdFailedToLoad(int i) {
				Log.e("Ad native int load :", "" + i);
			}
		}).build().loadAd(new AdRequest.Builder().build());
	}
	/**
	 * Builds a fresh NativeAd for AdIds.facebookNativeId and sets its listener before loadAd, so
	 * no callback is missed. The context parameter is used only for the NativeAdLayout.
	 */
	private void loadFacebookNativeAd(final Context context, final LinearLayout adContainer) {
		fbNativeAd = new NativeAd(this, AdIds.facebookNativeId);
		fbNativeAd.setAdListener(new NativeAdListener() {

			@Override
			public void onError(Ad ad, AdError adError) {
				// fall back to the AdMob native ad in the activity's container
				LikeActivity.loadGoogleNativeAd(LikeActivity.this, LikeActivity.this.adContainer);
			}

			@Override
			public void onAdLoaded(Ad ad) {
				Log.d("Tag FB native", "Native ad is loaded and ready to be displayed!");
				// Skips callbacks for any ad other than the one currently stored, such as one from
				// an earlier call of this method.
				if (fbNativeAd == null || fbNativeAd != ad) {
					return;
				}
				// Unbinds views from a previous render before the ad is registered again at the
				// end of this callback.
				fbNativeAd.unregisterView();
				fbAdLayout = new NativeAdLayout(context);
				LayoutInflater inflater = LayoutInflater.from(LikeActivity.this);
				// Inflated against fbAdLayout for layout params only; it is attached manually once
				// the layout sits in the container.
				fbAdView = (LinearLayout) inflater.inflate(R.layout.view_fbnative, fbAdLayout, false);
				if (adContainer != null) {
					adContainer.removeAllViews();
				}
				adContainer.addView(fbAdLayout);
				fbAdLayout.addView(fbAdView);
				// Found through the activity's view tree, which now contains fbAdView. Clearing it
				// and inserting at index 0 keeps a single options view across renders.
				LinearLayout adChoicesContainer = findViewById(R.id.ad_choices_container);
				AdOptionsView adOptionsView = new AdOptionsView(LikeActivity.this, fbNativeAd, fbAdLayout);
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
				// INVISIBLE rather than GONE keeps the button's space reserved when the ad has no
				// call to action.
				nativeAdCallToAction.setVisibility(fbNativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
				nativeAdCallToAction.setText(fbNativeAd.getAdCallToAction());
				sponsoredLabel.setText(fbNativeAd.getSponsoredTranslation());
				// Clicks are handled only on the title and the call-to-action button.
				List<View> clickableViews = new ArrayList<>();
				clickableViews.add(nativeAdTitle);
				clickableViews.add(nativeAdCallToAction);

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
	 * Fills ad_unified from an AdMob ad: it picks video or image media, registers the asset views,
	 * sets the text and images, and calls setNativeAd after all of that.
	 */
	private static void populateUnifiedAdView(UnifiedNativeAd nativeAd, UnifiedNativeAdView adView) {
		VideoController vc = nativeAd.getVideoController();

		// The override only calls the superclass; reaching the end of a video has no effect on
		// this screen.
		VideoController.VideoLifecycleCallbacks vcLifecycleCallbacks = new VideoController.VideoLifecycleCallbacks() {
			public void onVideoEnd() {
				super.onVideoEnd();
			}
		};

		vc.setVideoLifecycleCallbacks(vcLifecycleCallbacks);
		com.google.android.gms.ads.formats.MediaView adMedia = adView.findViewById(R.id.ad_media);
		ImageView adImage = adView.findViewById(R.id.ad_image);
		// Only one of the media view and the image view is registered and shown, chosen by
		// vc.hasVideoContent().
		if (vc.hasVideoContent()) {
			adView.setMediaView(adMedia);
			adImage.setVisibility(View.GONE);
			adMedia.setVisibility(View.VISIBLE);
		} else {
			adView.setImageView(adImage);
			adMedia.setVisibility(View.GONE);
			adImage.setVisibility(View.VISIBLE);
			// Needs at least one entry in nativeAd.getImages(), and only the first is displayed.
			adImage.setImageDrawable(nativeAd.getImages().get(0).getDrawable());
		}

		// The casts that follow rely on these ids having the matching widget types in ad_unified.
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
		// The icon collapses with GONE when absent, while the price, store, rating and advertiser
		// keep their space with INVISIBLE.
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
		// The Double rating is narrowed to float for the RatingBar; for example, 3.0 shows three
		// stars.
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
	 * The content view is set before any findViewById call so that the lookups resolve against the
	 * like layout.
	 */
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.like);
		
		button250 = findViewById(R.id.txt250);
		button500 = findViewById(R.id.txt500);
		button750 = findViewById(R.id.txt750);
		button1000 = findViewById(R.id.txt1000);


		// All four listeners start LikeStarActivity with an identical intent, so the button
		// pressed is not passed on.
		button250.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent mainIntent = new Intent(LikeActivity.this, LikeStarActivity.class);
				LikeActivity.this.startActivity(mainIntent);
			}
		});

		button500.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent mainIntent = new Intent(LikeActivity.this, LikeStarActivity.class);
				LikeActivity.this.startActivity(mainIntent);
			}
		});

		button750.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent mainIntent = new Intent(LikeActivity.this, LikeStarActivity.class);
				LikeActivity.this.startActivity(mainIntent);
			}
		});

		button1000.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent mainIntent = new Intent(LikeActivity.this, LikeStarActivity.class);
				LikeActivity.this.startActivity(mainIntent);
			}
		});
		
		// Assigned before loadFacebookNativeAd, because the error fallback reads this field and
		// the success path uses the argument.
		adContainer = findViewById(R.id.lladview);
		loadFacebookNativeAd(this, adContainer);
	}

	/**
	 * Relies on onCreate having assigned fbNativeAd; the ad is released before the superclass
	 * teardown runs.
	 */
	protected void onDestroy() {
		fbNativeAd.destroy();
		super.onDestroy();
	}
}

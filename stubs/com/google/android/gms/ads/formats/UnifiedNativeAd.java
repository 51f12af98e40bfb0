// Stand-in for the Google Mobile Ads SDK's UnifiedNativeAd: the assets of one ad. A null asset
// is one the ad lacks.
package com.google.android.gms.ads.formats;

import android.graphics.drawable.Drawable;

import com.google.android.gms.ads.VideoController;

import java.util.Collections;
import java.util.List;

public class UnifiedNativeAd {

    private final String headline, body, callToAction, advertiser, store, price;
    private final NativeAd.Image image, icon;
    private final Double starRating;
    private final VideoController videoController;

    /**
     * This public constructor lets a test build an ad directly; in the Google Mobile Ads SDK,
     * UnifiedNativeAd is abstract and ads come only from a load.
     */
    public UnifiedNativeAd(String headline, Drawable image, String body, Drawable icon, String callToAction,
            String advertiser, Double starRating, String store, String price, boolean hasVideo) {
        this.headline = headline;
        this.image = new NativeAd.Image(image);
        this.body = body;
        this.icon = icon == null ? null : new NativeAd.Image(icon);
        this.callToAction = callToAction;
        this.advertiser = advertiser;
        this.starRating = starRating;
        this.store = store;
        this.price = price;
        this.videoController = new VideoController(hasVideo);
    }

    public String getHeadline() {
        return headline;
    }

    public List<NativeAd.Image> getImages() {
        return Collections.singletonList(image);
    }

    public String getBody() {
        return body;
    }

    public NativeAd.Image getIcon() {
        return icon;
    }

    public String getCallToAction() {
        return callToAction;
    }

    public String getAdvertiser() {
        return advertiser;
    }

    public Double getStarRating() {
        return starRating;
    }

    public String getStore() {
        return store;
    }

    public String getPrice() {
        return price;
    }

    public VideoController getVideoController() {
        return videoController;
    }

    public interface OnUnifiedNativeAdLoadedListener {

        void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd);
    }
}

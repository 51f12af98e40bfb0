// Stand-in for the Google Mobile Ads SDK's UnifiedNativeAd: the assets of one ad, under the short
// names the app calls. A null asset is one the ad lacks.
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

    public String a() {
        return headline;
    }

    public List<NativeAd.Image> b() {
        return Collections.singletonList(image);
    }

    public String c() {
        return body;
    }

    public NativeAd.Image d() {
        return icon;
    }

    public String e() {
        return callToAction;
    }

    public String f() {
        return advertiser;
    }

    public Double g() {
        return starRating;
    }

    public String h() {
        return store;
    }

    public String i() {
        return price;
    }

    public VideoController j() {
        return videoController;
    }

    public interface OnUnifiedNativeAdLoadedListener {

        void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd);
    }
}

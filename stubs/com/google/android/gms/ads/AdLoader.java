// Stand-in for the Google Mobile Ads SDK's AdLoader. No ad network is reachable here: a load reports
// no fill, unless an ad was handed to serve() beforehand. Results come on the main thread.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.UnifiedNativeAd;

public class AdLoader {

    private static UnifiedNativeAd served;

    private final Builder builder;

    private AdLoader(Builder builder) {
        this.builder = builder;
    }

    /** The next load delivers this ad. */
    public static void serve(UnifiedNativeAd ad) {
        served = ad;
    }

    public void loadAd(AdRequest request) {
        final UnifiedNativeAd ad = served;
        served = null;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            public void run() {
                if (ad == null) {
                    builder.adListener.onAdFailedToLoad(AdRequest.ERROR_CODE_NO_FILL);
                } else {
                    builder.nativeAdListener.onUnifiedNativeAdLoaded(ad);
                }
            }
        });
    }

    public static class Builder {

        private UnifiedNativeAd.OnUnifiedNativeAdLoadedListener nativeAdListener;
        private AdListener adListener;

        public Builder(Context context, String adUnitId) {
        }

        public Builder forUnifiedNativeAd(UnifiedNativeAd.OnUnifiedNativeAdLoadedListener listener) {
            nativeAdListener = listener;
            return this;
        }

        public Builder withNativeAdOptions(NativeAdOptions options) {
            return this;
        }

        public Builder withAdListener(AdListener listener) {
            adListener = listener;
            return this;
        }

        public AdLoader build() {
            return new AdLoader(this);
        }
    }
}

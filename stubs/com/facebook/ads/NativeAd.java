// Stand-in for the Facebook Audience Network SDK's NativeAd. No ad network is reachable here: a load
// reports no fill, unless an ad was handed to serve() beforehand. Results come on the main thread.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class NativeAd implements Ad {

    private static String[] served;

    private NativeAdListener listener;
    private String[] texts = new String[5];
    private final List<View> clickableViews = new ArrayList<>();

    public NativeAd(Context context, String placementId) {
    }

    /** The next load delivers this ad; callToAction is null for an ad without one. */
    public static void serve(String advertiserName, String body, String socialContext, String callToAction, String sponsored) {
        served = new String[] {advertiserName, body, socialContext, callToAction, sponsored};
    }

    public void setAdListener(NativeAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        final String[] ad = served;
        served = null;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            public void run() {
                if (listener == null) {
                    return;
                } else if (ad == null) {
                    Log.w("FBAudienceNetwork", "onError: " + AdError.NO_FILL);
                    listener.onError(NativeAd.this, AdError.NO_FILL);
                } else {
                    texts = ad;
                    listener.onAdLoaded(NativeAd.this);
                }
            }
        });
    }

    public String getAdvertiserName() {
        return texts[0];
    }

    public String getAdBodyText() {
        return texts[1];
    }

    public String getAdSocialContext() {
        return texts[2];
    }

    public boolean hasCallToAction() {
        return texts[3] != null;
    }

    public String getAdCallToAction() {
        return texts[3];
    }

    public String getSponsoredTranslation() {
        return texts[4];
    }

    public void registerViewForInteraction(View adView, MediaView mediaView, AdIconView adIconView, List<View> clickable) {
        for (View view : clickable) {
            view.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    listener.onAdClicked(NativeAd.this);
                }
            });
            clickableViews.add(view);
        }
    }

    public void unregisterView() {
        for (View view : clickableViews) {
            view.setOnClickListener(null);
        }
        clickableViews.clear();
    }

    /** Releases the listener and the registered views; a load still under way reports nothing. */
    public void destroy() {
        unregisterView();
        listener = null;
    }
}

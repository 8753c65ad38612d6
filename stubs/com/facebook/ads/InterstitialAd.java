// Stand-in for Facebook Audience Network's InterstitialAd (an ad service, not rebuilt): every load succeeds
// on the main thread, and each ad shown is listed in "shown" by its placement id.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class InterstitialAd implements Ad {

    public static final List<String> shown = new ArrayList<>();

    private final String placementId;
    private InterstitialAdListener listener;
    private boolean loaded;

    public InterstitialAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    public void setAdListener(InterstitialAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            public void run() {
                loaded = true;
                listener.onAdLoaded(InterstitialAd.this);
            }
        });
    }

    public boolean isAdLoaded() {
        return loaded;
    }

    public void show() {
        if (loaded) {
            loaded = false;
            shown.add(placementId);
            listener.onInterstitialDisplayed(this);
            listener.onLoggingImpression(this);
        }
    }

    public void destroy() {
        loaded = false;
    }
}

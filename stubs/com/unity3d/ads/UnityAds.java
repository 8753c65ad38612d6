// Stand-in for Unity Ads (an ad service, not rebuilt): each listener given is kept and told every event;
// a placement loads on the main thread, and each ad shown is listed in "shown" by its placement id.
package com.unity3d.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class UnityAds {

    public enum FinishState { ERROR, SKIPPED, COMPLETED }

    public enum UnityAdsError { NOT_INITIALIZED }

    public static final List<String> shown = new ArrayList<>();

    private static final List<IUnityAdsListener> listeners = new ArrayList<>();
    private static final Set<String> ready = new HashSet<>();

    public static void initialize(Activity activity, String gameId, IUnityAdsListener listener, boolean testMode) {
        listeners.add(listener);
    }

    public static void load(final String placementId) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            public void run() {
                ready.add(placementId);
                for (IUnityAdsListener listener : new ArrayList<>(listeners)) {
                    listener.onUnityAdsReady(placementId);
                }
            }
        });
    }

    public static boolean isReady(String placementId) {
        return ready.contains(placementId);
    }

    public static void show(Activity activity, String placementId) {
        if (ready.remove(placementId)) {
            shown.add(placementId);
            for (IUnityAdsListener listener : new ArrayList<>(listeners)) {
                listener.onUnityAdsStart(placementId);
                listener.onUnityAdsFinish(placementId, FinishState.COMPLETED);
            }
        }
    }
}

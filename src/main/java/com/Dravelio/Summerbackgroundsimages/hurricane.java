/*
 * Manages full-screen interstitial ads for one of three networks: AdMob, Facebook Audience Network
 * or Unity Ads. The network is picked by comparing the name given to setNetwork with network names
 * stored in the "shantinath" preferences. All state is static and shared, so init must run first
 * to read those names and the request code; loadStartupAd or loadBrowsingAd then creates and loads
 * an ad for the host activity. A startup ad is shown as soon as it loads, while a browsing ad
 * waits for isBrowsingAdReady and showBrowsingAd, which either call showAd directly or start the
 * spanking activity and continue in onActivityResult. Shows and clicks are counted per day in
 * preferences, once per placement and once per app name, and the count methods and isAdDue read
 * those counters back for callers.
 */
package com.Dravelio.Summerbackgroundsimages;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;
import android.widget.Toast;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;

import java.sql.Date;

/**
 * Every field is process-wide, so each load call replaces hostActivity and the placement of the
 * previous load of the same kind.
 */
public class hurricane {


    /**
     * Rebuilt with no targeting before every AdMob load.
     */
    private static AdRequest adRequest;

    /**
     * Lowercased name chosen by setNetwork and compared with equals against the three names below,
     * so they must match exactly. While it is null, the load and show paths end in their catch
     * blocks.
     */
    private static String adNetwork;


    public static void setNetwork(String network) {
        // A null name throws NullPointerException here, and lowercasing uses the default locale.
        adNetwork = network.toLowerCase();
    }

    /**
     * Read once by init; each defaults to the empty string when its preference is absent.
     */
    private static String facebookNetwork;
    private static String adMobNetwork;
    private static String unityNetwork;

    /**
     * Incremented by every load call, even when the network is unknown or the load fails;
     * isBrowsingAdReady treats zero as nothing loaded.
     */
    private static int adCount;


    /**
     * Startup ads use the A objects and browsing ads the B objects, so one kind of load does not
     * replace the other's ad; showAd chooses between them with showingStartupAd.
     */
    private static com.google.android.gms.ads.InterstitialAd adMobInterstitialA;

    public static com.google.android.gms.ads.InterstitialAd adMobInterstitialB;

    /**
     * The click-counting listeners read these fields when the callback fires, not at load time, so
     * a later load of the same kind moves an earlier ad's clicks to the new placement.
     */
    public static String browsingPlacement;
    public static String startupPlacement;
    public static String lastPlacement;


    private static InterstitialAd fbInterstitialA;

    private static InterstitialAd fbInterstitialB;

    /**
     * Request code for the spanking activity, parsed by init; onActivityResult ignores results
     * with any other code.
     */
    private static int requestCode;

    /**
     * Reassigned by most methods from the activity they are given; listeners and showAd use
     * whatever value was set last.
     */
    private static SharedPreferences prefs;


    /**
     * Fallback text for the request-code preference when it is absent.
     */
    private static String numberDefault;


    /**
     * Removed from java.sql.Date text (yyyy-mm-dd) to give the yyyymmdd part of every daily
     * counter key.
     */
    private static String dateSeparator;

    private static String emptyString;


    /**
     * Split from a Unity unit id "gameId#placementId"; reset to empty first so a malformed id
     * leaves no ids from an earlier load.
     */
    public static String browsingGameId = "";
    public static String browsingPlacementId = "";


    public static String startupGameId = "";
    public static String startupPlacementId = "";
    /**
     * hostActivity is the activity of the last load and is where startup and all Unity ads are
     * shown; currentActivity is the one passed to showBrowsingAd.
     */
    private static Activity hostActivity;
    private static Activity currentActivity;
    private static Context appContext;
    private static Context hostContext;


    /**
     * Appended to numeric AdMob error codes and to log lines.
     */
    private static String errorSuffix;
    /**
     * Set by showStartupAd and cleared by showBrowsingAd; it tells showAd, which may run later
     * from onActivityResult, which ad to show.
     */
    private static boolean showingStartupAd;


    /**
     * Reads configuration once per process. The guard is facebookNetwork, which holds the stored
     * name or the empty default after the first run, so later calls do nothing and do not reset
     * adCount. It must run before the other methods, because their key building uses dateSeparator
     * and emptyString.
     */
    public static void init(Activity activity) {

        if (facebookNetwork == null) {

            prefs = activity.getSharedPreferences("shantinath", Context.MODE_PRIVATE);

            adCount = 0;

            emptyString = "";

            errorSuffix = prefs.getString("explores", emptyString);

            numberDefault = prefs.getString("alot", emptyString);

            facebookNetwork = prefs.getString("babes", emptyString);
            adMobNetwork = prefs.getString("cathedral", emptyString);
            unityNetwork = prefs.getString("cookbooks", emptyString);

            // Throws NumberFormatException if the stored text, or its fallback, is not an integer.
            requestCode = Integer.parseInt(prefs.getString("ancestry", numberDefault));

            dateSeparator = "-";

        }

    }


    /**
     * Returns today's show count for a placement or app name, stored by the show methods under
     * "efficient" + yyyymmdd + suffix, or 0 when none. The date uses the device's local time, so
     * counts start again at local midnight.
     */
    public static long countShowsToday(Activity activity, String placementSuffix) {

        String dateSuffix = new Date(System.currentTimeMillis()).toString();

        dateSuffix = dateSuffix.replace(dateSeparator, emptyString);

        String key = "efficient" + dateSuffix + placementSuffix;

        prefs = activity.getSharedPreferences("shantinath", Context.MODE_PRIVATE);

        return prefs.getLong(key, 0);
    }


    /**
     * Same lookup as countShowsToday, for the clicks the listeners store under the "drowning"
     * prefix.
     */
    public static long countClicksToday(Activity activity, String placementSuffix) {

        String dateSuffix = new Date(System.currentTimeMillis()).toString();

        dateSuffix = dateSuffix.replace(dateSeparator, emptyString);

        String key = "drowning" + dateSuffix + placementSuffix;

        prefs = activity.getSharedPreferences("shantinath", Context.MODE_PRIVATE);

        return prefs.getLong(key, 0);
    }


    // Counts one more request for the placement and tells whether an ad is due now.
    public static Boolean isAdDue(Activity activity, String placementSuffix, Long startAt, Long everyNth, Long maxFill) {

        prefs = activity.getSharedPreferences("shantinath", Context.MODE_PRIVATE);

        SharedPreferences.Editor editor = prefs.edit();

        // Every call adds one to the placement's lifetime request count before deciding, so a
        // false result still uses up a request.
        String requestsKeyName = "welsh" + placementSuffix;

        Long placementRequests = prefs.getLong(requestsKeyName, 0L);

        placementRequests = placementRequests + 1L;

        editor.putLong(requestsKeyName, placementRequests);

        editor.apply();

        prefs = activity.getSharedPreferences("shantinath", Context.MODE_PRIVATE);

        String fillsKeyName = "poojit" + placementSuffix;

        Long placementFills = prefs.getLong(fillsKeyName, 0L);

        // An ad is due once requests pass startAt, and then on every everyNth request, while the
        // fill count stays below maxFill. With startAt 2 and everyNth 3, requests 1 and 2 give
        // false, request 3 gives spaced 0 and true, requests 4 and 5 give false, and request 6
        // gives spaced 3 and true.
        Long spaced = placementRequests - startAt - 1;

        if ((placementRequests > startAt) && (spaced % everyNth == 0) && (placementFills < maxFill)) {

            return true;

        } else {

            return false;

        }

    }


    /**
     * Creates and loads the startup ad and shows it from the load callback without further checks.
     * For AdMob, showAfter becomes the page duration passed to showStartupAd; the Facebook and
     * Unity paths show directly and do not use it. Setup exceptions are printed and, when "sont"
     * is set, also shown as a toast.
     */
    public static void loadStartupAd(String unitId, Activity activity,

                             Long showAfter, String placementSuffix) {

        prefs = activity.getSharedPreferences("shantinath", Context.MODE_PRIVATE);

        try {

            hostActivity = activity;
            hostContext = activity;
            appContext = activity.getApplicationContext();

            startupPlacement = placementSuffix;

            lastPlacement = placementSuffix;

            adCount = adCount + 1;

            // If no network name matches, nothing is loaded and no message is shown, unlike in
            // loadBrowsingAd.
            if (adNetwork.equals(adMobNetwork)) {

                adMobInterstitialA = new com.google.android.gms.ads.InterstitialAd(activity);

                adMobInterstitialA.setAdUnitId(unitId);

                adRequest = new AdRequest.Builder().build();

                adMobInterstitialA.setAdListener(new AdListener() {

                    @Override
                    public void onAdLoaded() {

                        if (adMobInterstitialA != null) {

                            // Runs through showStartupAd, so the show is counted and the optional
                            // spanking page comes before the AdMob show.
                            showStartupAd(hostActivity, showAfter, placementSuffix);

                        }

                    }

                    @Override
                    public void onAdFailedToLoad(int errorCode) {

                        System.out.println(errorCode + errorSuffix);
                        // The boolean preference "sont" decides, here and throughout, whether
                        // errors also appear as toasts.
                        if (prefs.getBoolean("sont", false)) {

                            Toast.makeText(hostContext, errorCode + hurricane.errorSuffix, Toast.LENGTH_LONG).show();

                        }

                    }

                    @Override
                    public void onAdClosed() {

                    }

                    // Leaving the app from the AdMob ad counts as a click, once for the placement
                    // and once for the app name stored under "bhagyanandana". Both increments
                    // share one editor, so they are applied together.
                    @Override
                    public void onAdLeftApplication() {

                        SharedPreferences.Editor editor = prefs.edit();


                        String dateSuffix = new Date(System.currentTimeMillis()).toString();

                        dateSuffix = dateSuffix.replace(dateSeparator, emptyString);

                        String key = "drowning" + dateSuffix + startupPlacement;

                        editor.putLong(key, 1 + prefs.getLong(key, 0L));

                        String appName = prefs.getString("bhagyanandana",emptyString);

                        key = "drowning" + dateSuffix + appName;

                        editor.putLong(key, 1 + prefs.getLong(key, 0L));


                        editor.apply();

                        prefs = hostActivity.getSharedPreferences("shantinath", Context.MODE_PRIVATE);
                    }

                    @Override
                    public void onAdOpened() {

                    }

                });

                adMobInterstitialA.loadAd(adRequest);

            } else if (adNetwork.equals(facebookNetwork)) {

                fbInterstitialA = new InterstitialAd(activity, unitId);

                fbInterstitialA.setAdListener(new InterstitialAdListener() {

                    @Override
                    public void onInterstitialDisplayed(Ad ad) {

                    }

                    @Override
                    public void onInterstitialDismissed(Ad ad) {

                    }

                    @Override
                    public void onError(Ad ad, AdError error) {

                        System.out.println(error.getErrorMessage());

                        if (prefs.getBoolean("sont", false)) {

                            Toast.makeText(hostContext, error.getErrorMessage(), Toast.LENGTH_LONG).show();

                        }

                    }

                    @Override
                    public void onAdLoaded(Ad ad) {

                        if (fbInterstitialA != null) {

                            // Shown immediately on load, bypassing showStartupAd, so this path
                            // counts no show.
                            fbInterstitialA.show();

                        }

                    }

                    @Override
                    public void onAdClicked(Ad ad) {

                        // A Facebook click is counted under the same two keys as an AdMob one.
                        SharedPreferences.Editor editor = prefs.edit();


                        String dateSuffix = new Date(System.currentTimeMillis()).toString();

                        dateSuffix = dateSuffix.replace(dateSeparator, emptyString);

                        String key = "drowning" + dateSuffix + startupPlacement;

                        editor.putLong(key, 1 + prefs.getLong(key, 0L));

                        String appName = prefs.getString("bhagyanandana",emptyString);

                        key = "drowning" + dateSuffix + appName;

                        editor.putLong(key, 1 + prefs.getLong(key, 0L));


                        editor.apply();

                        prefs = hostActivity.getSharedPreferences("shantinath", Context.MODE_PRIVATE);

                    }

                    @Override
                    public void onLoggingImpression(Ad ad) {

                    }

                });

                fbInterstitialA.loadAd();

            } else if (adNetwork.equals(unityNetwork)) {

                // The unit id holds "gameId#placementId".
                String[] unityDetails = unitId.split("#");

                startupGameId = "";
                startupPlacementId = "";

                // Any other number of parts, such as no '#' or more than one, skips the SDK and
                // only shows the "pukhraj" message.
                if (unityDetails.length==2) {

                    startupGameId = unityDetails[0];
                    startupPlacementId = unityDetails[1];

                    // The listener hears about every placement, so onUnityAdsReady checks for the
                    // startup id before showing. The "sont" flag is also passed as the SDK's
                    // test-mode argument.
                    UnityAds.initialize(hostActivity, startupGameId, new IUnityAdsListener() {
                        @Override
                        public void onUnityAdsReady(String placementId) {

                            if (placementId.equals(startupPlacementId)) {

                                UnityAds.show(hostActivity, startupPlacementId);

                            }

                        }

                        @Override
                        public void onUnityAdsStart(String placementId) {

                        }

                        @Override
                        public void onUnityAdsFinish(String placementId, UnityAds.FinishState result) {

                            // COMPLETED and ERROR each add one to the day's click counters, and
                            // SKIPPED adds nothing.
                            if (result == UnityAds.FinishState.COMPLETED) {

                                SharedPreferences.Editor editor = prefs.edit();


                                String dateSuffix = new Date(System.currentTimeMillis()).toString();

                                dateSuffix = dateSuffix.replace(dateSeparator, emptyString);

                                String key = "drowning" + dateSuffix + startupPlacement;

                                editor.putLong(key, 1 + prefs.getLong(key, 0L));


                                String appName = prefs.getString("bhagyanandana",emptyString);

                                key = "drowning" + dateSuffix + appName;

                                editor.putLong(key, 1 + prefs.getLong(key, 0L));


                                editor.apply();

                                prefs = hostActivity.getSharedPreferences("shantinath", Context.MODE_PRIVATE);

                            } else if (result == UnityAds.FinishState.SKIPPED) {

                            } else if (result == UnityAds.FinishState.ERROR) {

                                SharedPreferences.Editor editor = prefs.edit();


                                String dateSuffix = new Date(System.currentTimeMillis()).toString();

                                dateSuffix = dateSuffix.replace(dateSeparator, emptyString);

                                String key = "drowning" + dateSuffix + startupPlacement;

                                editor.putLong(key, 1 + prefs.getLong(key, 0L));


                                String appName = prefs.getString("bhagyanandana",emptyString);

                                key = "drowning" + dateSuffix + appName;

                                editor.putLong(key, 1 + prefs.getLong(key, 0L));


                                editor.apply();

                                prefs = hostActivity.getSharedPreferences("shantinath", Context.MODE_PRIVATE);

                            }

                        }

                        @Override
                        public void onUnityAdsError(UnityAds.UnityAdsError error, String message) {

                            System.out.println(message);

                            if (prefs.getBoolean("sont", false)) {

                                Toast.makeText(hostContext, message, Toast.LENGTH_LONG).show();

                            }

                        }
                    },prefs.getBoolean("sont",false));


                    // Requests the placement; readiness is reported through onUnityAdsReady.
                    UnityAds.load(startupPlacementId);

                } else {

                    if (prefs.getBoolean("sont", false)) {

                        Toast.makeText(hostContext, prefs.getString("pukhraj", emptyString), Toast.LENGTH_LONG).show();

                    }

                }

            }

        } catch (Exception ex) {

            System.out.println(ex.getMessage());
            if (prefs.getBoolean("sont", false)) {

                Toast.makeText(hostContext, ex.getMessage(), Toast.LENGTH_LONG).show();

            }

        }

    }


    /**
     * Creates and loads the browsing ad without showing it; display waits for isBrowsingAdReady
     * and showBrowsingAd. Its listeners ignore load events and count clicks under
     * browsingPlacement.
     */
    public static void loadBrowsingAd(String unitId, Activity activity,

                              String placementSuffix) {

        prefs = activity.getSharedPreferences("shantinath", Context.MODE_PRIVATE);

        try {

            hostActivity = activity;

            hostContext = activity;
            appContext = activity.getApplicationContext();

            browsingPlacement = placementSuffix;
            lastPlacement = placementSuffix;

            adCount = adCount + 1;

            if (adNetwork.equals(adMobNetwork)) {


                adMobInterstitialB = new com.google.android.gms.ads.InterstitialAd(activity);

                adMobInterstitialB.setAdUnitId(unitId);

                adRequest = new AdRequest.Builder().build();

                adMobInterstitialB.setAdListener(new AdListener() {

                    // Left empty, since readiness is polled through isLoaded.
                    @Override
                    public void onAdLoaded() {
                    }

                    @Override
                    public void onAdFailedToLoad(int errorCode) {

                        Log.e("capitalism", errorCode + hurricane.errorSuffix);
                        if (prefs.getBoolean("sont", false)) {

                            Toast.makeText(hostContext, errorCode + hurricane.errorSuffix, Toast.LENGTH_LONG).show();

                        }

                    }

                    @Override
                    public void onAdClosed() {

                    }

                    @Override
                    public void onAdLeftApplication() {

                        SharedPreferences.Editor editor = prefs.edit();


                        String dateSuffix = new Date(System.currentTimeMillis()).toString();

                        dateSuffix = dateSuffix.replace(dateSeparator, emptyString);

                        String key = "drowning" + dateSuffix + browsingPlacement;

                        editor.putLong(key, 1 + prefs.getLong(key, 0L));


                        String appName = prefs.getString("bhagyanandana",emptyString);

                        key = "drowning" + dateSuffix + appName;

                        editor.putLong(key, 1 + prefs.getLong(key, 0L));


                        editor.apply();

                        prefs = hostActivity.getSharedPreferences("shantinath", Context.MODE_PRIVATE);

                    }

                    @Override
                    public void onAdOpened() {
                    }

                });

                adMobInterstitialB.loadAd(adRequest);

            } else if (adNetwork.equals(facebookNetwork)) {

                fbInterstitialB = new InterstitialAd(activity, unitId);

                fbInterstitialB.setAdListener(new InterstitialAdListener() {

                    @Override
                    public void onInterstitialDisplayed(Ad ad) {

                    }

                    @Override
                    public void onInterstitialDismissed(Ad ad) {

                    }

                    @Override
                    public void onError(Ad ad, AdError error) {


                        Log.e("capitalism", error.getErrorMessage() + hurricane.errorSuffix);
                        if (prefs.getBoolean("sont", false)) {

                            Toast.makeText(hostContext, error.getErrorMessage(), Toast.LENGTH_LONG).show();

                        }

                    }

                    // Left empty, since readiness is polled through isAdLoaded.
                    @Override
                    public void onAdLoaded(Ad ad) {

                    }

                    @Override
                    public void onAdClicked(Ad ad) {

                        SharedPreferences.Editor editor = prefs.edit();


                        String dateSuffix = new Date(System.currentTimeMillis()).toString();

                        dateSuffix = dateSuffix.replace(dateSeparator, emptyString);

                        String key = "drowning" + dateSuffix + browsingPlacement;

                        editor.putLong(key, 1 + prefs.getLong(key, 0L));


                        String appName = prefs.getString("bhagyanandana",emptyString);

                        key = "drowning" + dateSuffix + appName;

                        editor.putLong(key, 1 + prefs.getLong(key, 0L));


                        editor.apply();

                        prefs = hostActivity.getSharedPreferences("shantinath", Context.MODE_PRIVATE);
                    }

                    @Override
                    public void onLoggingImpression(Ad ad) {

                    }

                });

                fbInterstitialB.loadAd();

            } else if (adNetwork.equals(unityNetwork)) {

                // The unit id holds "gameId#placementId".
                String[] unityDetails = unitId.split("#");

                browsingGameId = "";
                browsingPlacementId = "";

                if (unityDetails.length==2) {

                    browsingGameId = unityDetails[0];
                    browsingPlacementId = unityDetails[1];




                    // Unlike the startup path, readiness is not acted on here; isBrowsingAdReady
                    // asks UnityAds.isReady instead. A unit id without exactly two parts leaves
                    // both ids empty and loads nothing, with no message.
                    UnityAds.initialize(hostActivity, browsingGameId, new IUnityAdsListener() {
                        @Override
                        public void onUnityAdsReady(String placementId) {


                        }

                        @Override
                        public void onUnityAdsStart(String placementId) {

                        }

                        @Override
                        public void onUnityAdsFinish(String placementId, UnityAds.FinishState result) {

                            if (result == UnityAds.FinishState.COMPLETED) {

                                SharedPreferences.Editor editor = prefs.edit();


                                String dateSuffix = new Date(System.currentTimeMillis()).toString();

                                dateSuffix = dateSuffix.replace(dateSeparator, emptyString);

                                String key = "drowning" + dateSuffix + browsingPlacement;

                                editor.putLong(key, 1 + prefs.getLong(key, 0L));


                                String appName = prefs.getString("bhagyanandana",emptyString);

                                key = "drowning" + dateSuffix + appName;

                                editor.putLong(key, 1 + prefs.getLong(key, 0L));


                                editor.apply();

                                prefs = hostActivity.getSharedPreferences("shantinath", Context.MODE_PRIVATE);

                            } else if (result == UnityAds.FinishState.SKIPPED) {

                            } else if (result == UnityAds.FinishState.ERROR) {

                                SharedPreferences.Editor editor = prefs.edit();


                                String dateSuffix = new Date(System.currentTimeMillis()).toString();

                                dateSuffix = dateSuffix.replace(dateSeparator, emptyString);

                                String key = "drowning" + dateSuffix + browsingPlacement;

                                editor.putLong(key, 1 + prefs.getLong(key, 0L));


                                String appName = prefs.getString("bhagyanandana",emptyString);

                                key = "drowning" + dateSuffix + appName;

                                editor.putLong(key, 1 + prefs.getLong(key, 0L));


                                editor.apply();

                                prefs = hostActivity.getSharedPreferences("shantinath", Context.MODE_PRIVATE);

                            }

                        }

                        @Override
                        public void onUnityAdsError(UnityAds.UnityAdsError error, String message) {

                            System.out.println(message);

                            if (prefs.getBoolean("sont", false)) {

                                Toast.makeText(hostContext, message, Toast.LENGTH_LONG).show();

                            }

                        }
                    },prefs.getBoolean("sont",false));


                    UnityAds.load(browsingPlacementId);

                }

            } else {

                if (prefs.getBoolean("sont", false)) {


                    // This local prefs, read through hostContext, shadows the static field for the
                    // message lookup only.
                    SharedPreferences prefs = hostContext.getSharedPreferences("shantinath", Context.MODE_PRIVATE);

                    String unknownNetwork = prefs.getString("pukhraj", emptyString);

                    Toast.makeText(hostContext, unknownNetwork, Toast.LENGTH_LONG).show();

                }

            }

        } catch (Exception ex) {

            System.out.println(ex.getMessage());

            Log.e("capitalism", ex.getMessage() + hurricane.errorSuffix);
            if (prefs.getBoolean("sont", false)) {

                Toast.makeText(hostContext, ex.getMessage(), Toast.LENGTH_LONG).show();

            }

        }

    }



    /**
     * Returns true only when a load has run since init, the given activity has the same class as
     * the one that loaded, and the current network's browsing ad has loaded. Any exception gives
     * false.
     */
    public static boolean isBrowsingAdReady(Activity activity) {

        if (hostActivity == null) {

            return false;

        }

        if (activity == null) {

            return false;

        }

        prefs = activity.getSharedPreferences("shantinath", Context.MODE_PRIVATE);

        // Compared by getLocalClassName, so a different instance of the same activity class still
        // matches.
        if (!hostActivity.getLocalClassName().equals(activity.getLocalClassName())) {

            return false;

        }

        try {

            if (adCount == 0) {

                return false;

            }

            if (adNetwork.equals(adMobNetwork)) {

                if (adMobInterstitialB == null) {

                    return false;

                }

                return adMobInterstitialB.isLoaded();

            } else if (adNetwork.equals(facebookNetwork)) {

                if (fbInterstitialB == null) {

                    return false;

                }

                return fbInterstitialB.isAdLoaded();

            } else if (adNetwork.equals(unityNetwork)) {

                // Unity keeps no ad object; readiness comes from the SDK by placement id, which is
                // empty after a malformed unit id.
                return UnityAds.isReady(browsingPlacementId);

            } else {

                if (prefs.getBoolean("sont", false)) {

                    Toast.makeText(appContext, prefs.getString("pukhraj", emptyString), Toast.LENGTH_LONG).show();

                }

                return false;

            }

        } catch (Exception ex) {

            Log.e("capitalism", ex.getMessage() + hurricane.errorSuffix);

            if (prefs.getBoolean("sont", false)) {

                Toast.makeText(appContext, ex.getMessage(), Toast.LENGTH_LONG).show();

            }

            return false;

        }

    }


    /**
     * Shows the loaded browsing ad. The given activity must have the same class as the loading
     * one, or only the "piper" message appears. The show is counted before anything is displayed.
     * With a nonzero pageDuration, the spanking activity starts first and the ad follows from
     * onActivityResult; with zero, the ad is shown now.
     */
    public static void showBrowsingAd(Activity activity, long pageDuration, String placementSuffix) {

        prefs = activity.getSharedPreferences("shantinath", Context.MODE_PRIVATE);

        // Set before anything else, so a later showAd from onActivityResult picks the browsing ad
        // objects.
        showingStartupAd = false;

        try {

            currentActivity = activity;

            appContext = currentActivity.getApplicationContext();

            // hostActivity is null when nothing was loaded; the resulting exception ends in the
            // catch block.
            if (!hostActivity.getLocalClassName().equals(currentActivity.getLocalClassName())) {

                if (prefs.getBoolean("sont", false)) {

                    Toast.makeText(appContext, prefs.getString("piper", emptyString), Toast.LENGTH_LONG).show();

                }

                return;

            }


            shownPlacement = placementSuffix;


            SharedPreferences.Editor editor = prefs.edit();


            String dateSuffix = new Date(System.currentTimeMillis()).toString();

            dateSuffix = dateSuffix.replace(dateSeparator, emptyString);

            String key = "efficient" + dateSuffix + placementSuffix;

            // For placement "home" the key is "efficient" + yyyymmdd + "home". The app-wide total
            // for the same day swaps the placement for the app name stored under "bhagyanandana".
            editor.putLong(key, 1 + prefs.getLong(key, 0L));


            String appName = prefs.getString("bhagyanandana",emptyString);

            key = "efficient" + dateSuffix + appName;

            editor.putLong(key, 1 + prefs.getLong(key, 0L));


            editor.apply();

            prefs = activity.getSharedPreferences("shantinath", Context.MODE_PRIVATE);


            if (pageDuration != 0) {


                // The duration goes in the "albeit" extra, beside the stored "laundering" text.
                Intent i = new Intent(appContext, spanking.class);

                i.putExtra("albeit", pageDuration);

                i.putExtra("laundering", prefs.getString("laundering", emptyString));

                // Started from the current activity, so that activity has to pass its results to
                // onActivityResult for the ad to appear.
                currentActivity.startActivityForResult(i, hurricane.requestCode);


            } else {

                showAd();

            }


        } catch (Exception ex) {

            Log.e("capitalism", ex.getMessage() + hurricane.errorSuffix);
            if (prefs.getBoolean("sont", false)) {

                Toast.makeText(appContext, ex.getMessage(), Toast.LENGTH_LONG).show();

            }

        }

    }


    public static String shownPlacement;


    /**
     * Counts and shows the startup ad and is called from the AdMob load callback. Unlike
     * showBrowsingAd, it does no activity check and launches through hostActivity.
     */
    public static void showStartupAd(Activity activity, long pageDuration, String placementSuffix) {

        prefs = activity.getSharedPreferences("shantinath", Context.MODE_PRIVATE);

        showingStartupAd = true;

        try {

            shownPlacement = placementSuffix;


            SharedPreferences.Editor editor = prefs.edit();


            String dateSuffix = new Date(System.currentTimeMillis()).toString();

            dateSuffix = dateSuffix.replace(dateSeparator, emptyString);

            String key = "efficient" + dateSuffix + placementSuffix;

            editor.putLong(key, 1 + prefs.getLong(key, 0L));


            String appName = prefs.getString("bhagyanandana",emptyString);

            key = "efficient" + dateSuffix + appName;

            editor.putLong(key, 1 + prefs.getLong(key, 0L));


            editor.apply();

            prefs = activity.getSharedPreferences("shantinath", Context.MODE_PRIVATE);


            if (pageDuration != 0) {

                // Copies the "earning" text into "tends" before the page; showAd later overwrites
                // "tends" with "concord" just before the ad appears.
                prefs.edit().putString("tends", prefs.getString("earning", emptyString)).apply();

                Intent i = new Intent(hostContext, spanking.class);

                i.putExtra("albeit", pageDuration);

                i.putExtra("laundering", prefs.getString("laundering", emptyString));

                // hostActivity, like the browsing launcher, must forward its result to
                // onActivityResult.
                hostActivity.startActivityForResult(i, hurricane.requestCode);


            } else {

                showAd();

            }


        } catch (Exception ex) {

            if (prefs.getBoolean("sont", false)) {

                Toast.makeText(hostContext, ex.getMessage(), Toast.LENGTH_LONG).show();

            }

        }

    }


    /**
     * Releases ad objects for the current network. Facebook ads are destroyed before their
     * references are cleared, AdMob references are only cleared, and Unity holds nothing here. A
     * null adNetwork does nothing. Afterwards, isBrowsingAdReady reports false for AdMob and
     * Facebook until the next load.
     */
    public static void releaseAds(Activity activity) {

        try {

            if (adNetwork != null) {

                if (adNetwork.equals(adMobNetwork)) {

                    if (adMobInterstitialB != null) {

                        adMobInterstitialB = null;

                    }

                    if (adMobInterstitialA != null) {

                        adMobInterstitialA = null;

                    }

                } else if (adNetwork.equals(facebookNetwork)) {

                    if (fbInterstitialB != null) {

                        fbInterstitialB.destroy();
                        fbInterstitialB = null;

                    }

                    if (fbInterstitialA != null) {

                        fbInterstitialA.destroy();
                        fbInterstitialA = null;

                    }

                } else {

                    // Unity needs no release, so only an unknown network gets the "pukhraj"
                    // message.
                    if (!adNetwork.equals(unityNetwork)) {

                        if (prefs.getBoolean("sont", false)) {

                            Toast.makeText(activity, prefs.getString("pukhraj", emptyString), Toast.LENGTH_LONG).show();

                        }

                    }

                }

            }

        } catch (Exception ex) {

            Log.e("capitalism", ex.getMessage());
            if (prefs.getBoolean("sont", false)) {

                Toast.makeText(activity, ex.getMessage(), Toast.LENGTH_LONG).show();

            }

        }

    }


    /**
     * Only a RESULT_OK reply carrying this class's request code goes on to showAd, so a cancelled
     * page shows no ad.
     */
    static void onActivityResult(int requestCode, int resultCode, Intent data) {

        if (requestCode == hurricane.requestCode) {

            if (resultCode == Activity.RESULT_OK) {

                showAd();

            }

        }

    }


    /**
     * Shows the ad that showingStartupAd selects. It relies on init and an earlier show call
     * having set prefs and the flag.
     */
    static void showAd() {

        try {

            // Written to "tends" just before each show; when an AdMob or Facebook object is
            // missing, nothing is shown and "tends" is left as it was.
            String concord = prefs.getString("concord", emptyString);

            if (adNetwork.equals(adMobNetwork)) {

                if (showingStartupAd) {

                    if (adMobInterstitialA != null) {

                        prefs.edit().putString("tends", concord).apply();

                        adMobInterstitialA.show();

                    }

                } else {

                    if (adMobInterstitialB != null) {

                        prefs.edit().putString("tends", concord).apply();

                        adMobInterstitialB.show();

                    }

                }

            } else if (adNetwork.equals(facebookNetwork)) {

                if (showingStartupAd) {

                    if (fbInterstitialA != null) {

                        prefs.edit().putString("tends", concord).apply();

                        fbInterstitialA.show();

                    }

                } else {

                    if (fbInterstitialB != null) {

                        prefs.edit().putString("tends", concord).apply();

                        fbInterstitialB.show();

                    }

                }

            } else if (adNetwork.equals(unityNetwork)) {

                if (showingStartupAd) {

                    prefs.edit().putString("tends", concord).apply();

                    // Unity ads, browsing ones included, are shown on hostActivity by stored
                    // placement id, while the other networks show through their own ad objects.
                    UnityAds.show(hostActivity, startupPlacementId);

                } else {

                    prefs.edit().putString("tends", concord).apply();

                    UnityAds.show(hostActivity, browsingPlacementId);

                }

            } else {

                if (prefs.getBoolean("sont", false)) {

                    Toast.makeText(appContext, prefs.getString("pukhraj", emptyString), Toast.LENGTH_LONG).show();

                }

            }

        } catch (Exception ex) {

            Log.e("capitalism", ex.getMessage());
            if (prefs.getBoolean("sont", false)) {

                Toast.makeText(appContext, ex.getMessage(), Toast.LENGTH_LONG).show();

            }

        }

    }

}

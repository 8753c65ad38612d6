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

public class hurricane {


    private static AdRequest adRequest;

    private static String adNetwork;

    private static String pending;


    public static void lemon(String nw) {
        adNetwork = nw.toLowerCase();
    }

    private static String facebookNetwork;
    private static String adMobNetwork;
    private static String unityNetwork;

    private static int adCount;


    private static com.google.android.gms.ads.InterstitialAd adMobInterstitialA;

    public static com.google.android.gms.ads.InterstitialAd humour;

    public static String demux;
    public static String discard;
    public static String poses;


    private static InterstitialAd fbInterstitialA;

    private static InterstitialAd fbInterstitialB;

    private static int requestCode;

    private static SharedPreferences prefs;


    private static String ancestryDefault;


    private static String dateSeparator;

    private static String emptyString;


    public static String taiwan = "";
    public static String firstgov = "";


    public static String ward = "";
    public static String mantle = "";
    private static Activity hostActivity;
    private static Activity currentActivity;
    private static Context appContext;
    private static Context hostContext;


    private static String errorSuffix;
    private static boolean rewarded;


    public static void awareness(Activity activity) {

        if (facebookNetwork == null) {

            prefs = activity.getSharedPreferences("shantinath", Context.MODE_PRIVATE);

            adCount = 0;

            emptyString = "";

            errorSuffix = prefs.getString("explores", emptyString);

            ancestryDefault = prefs.getString("alot", emptyString);

            facebookNetwork = prefs.getString("babes", emptyString);
            adMobNetwork = prefs.getString("cathedral", emptyString);
            unityNetwork = prefs.getString("cookbooks", emptyString);

            requestCode = Integer.parseInt(prefs.getString("ancestry", ancestryDefault));

            dateSeparator = "-";

        }

    }


    public static long mach(Activity activity, String placementSuffix) {

        String dateSuffix = new Date(System.currentTimeMillis()).toString();

        dateSuffix = dateSuffix.replace(dateSeparator, emptyString);

        String key = "efficient" + dateSuffix + placementSuffix;

        prefs = activity.getSharedPreferences("shantinath", Context.MODE_PRIVATE);

        Long value = prefs.getLong(key, 0);

        return value;
    }


    public static long jaswant(Activity activity, String placementSuffix) {

        String dateSuffix = new Date(System.currentTimeMillis()).toString();

        dateSuffix = dateSuffix.replace(dateSeparator, emptyString);

        String key = "drowning" + dateSuffix + placementSuffix;

        prefs = activity.getSharedPreferences("shantinath", Context.MODE_PRIVATE);

        Long value = prefs.getLong(key, 0);

        return value;
    }


    // Counts one more request for the placement and tells whether an ad is due now.
    public static Boolean bella(Activity activity, String placementSuffix, Long startAt, Long everyNth, Long maxFill) {

        prefs = activity.getSharedPreferences("shantinath", Context.MODE_PRIVATE);

        SharedPreferences.Editor editor = prefs.edit();

        String requestsKeyName = "welsh" + placementSuffix;

        Long placementRequests = prefs.getLong(requestsKeyName, 0L);

        placementRequests = placementRequests + 1L;

        editor.putLong(requestsKeyName, placementRequests);

        editor.apply();

        prefs = activity.getSharedPreferences("shantinath", Context.MODE_PRIVATE);

        String fillsKeyName = "poojit" + placementSuffix;

        Long placementFills = prefs.getLong(fillsKeyName, 0L);

        Long spaced = placementRequests - startAt - 1;

        if ((placementRequests > startAt) && (spaced % everyNth == 0) && (placementFills < maxFill)) {

            return true;

        } else {

            return false;

        }

    }


    public static void combo(String unitId, Activity activity,

                             Long showAfter, String placementSuffix) {

        prefs = activity.getSharedPreferences("shantinath", Context.MODE_PRIVATE);

        try {

            hostActivity = activity;
            hostContext = activity;
            appContext = activity.getApplicationContext();

            discard = placementSuffix;

            poses = placementSuffix;

            pending = pending;

            adCount = adCount + 1;

            if (adNetwork.equals(adMobNetwork)) {

                adMobInterstitialA = new com.google.android.gms.ads.InterstitialAd(activity);

                adMobInterstitialA.setAdUnitId(unitId);

                adRequest = new AdRequest.Builder().build();

                adMobInterstitialA.setAdListener(new AdListener() {

                    @Override
                    public void onAdLoaded() {

                        if (adMobInterstitialA != null) {

                            roads(hostActivity, showAfter, placementSuffix);

                        }

                    }

                    @Override
                    public void onAdFailedToLoad(int errorCode) {

                        System.out.println(errorCode + errorSuffix);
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

                        String key = "drowning" + dateSuffix + discard;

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
                    public void onInterstitialDisplayed(Ad arg0) {

                    }

                    @Override
                    public void onInterstitialDismissed(Ad arg0) {

                    }

                    @Override
                    public void onError(Ad arg0, AdError arg1) {

                        System.out.println(arg1.getErrorMessage());

                        if (prefs.getBoolean("sont", false)) {

                            Toast.makeText(hostContext, arg1.getErrorMessage(), Toast.LENGTH_LONG).show();

                        }

                    }

                    @Override
                    public void onAdLoaded(Ad arg0) {

                        if (fbInterstitialA != null) {

                            fbInterstitialA.show();

                        }

                    }

                    @Override
                    public void onAdClicked(Ad arg0) {

                        SharedPreferences.Editor editor = prefs.edit();


                        String dateSuffix = new Date(System.currentTimeMillis()).toString();

                        dateSuffix = dateSuffix.replace(dateSeparator, emptyString);

                        String key = "drowning" + dateSuffix + discard;

                        editor.putLong(key, 1 + prefs.getLong(key, 0L));

                        String appName = prefs.getString("bhagyanandana",emptyString);

                        key = "drowning" + dateSuffix + appName;

                        editor.putLong(key, 1 + prefs.getLong(key, 0L));


                        editor.apply();

                        prefs = hostActivity.getSharedPreferences("shantinath", Context.MODE_PRIVATE);

                    }

                    @Override
                    public void onLoggingImpression(Ad arg0) {

                    }

                });

                fbInterstitialA.loadAd();

            } else if (adNetwork.equals(unityNetwork)) {

                // The unit id holds "gameId#placementId".
                String[] unityDetails = unitId.split("#");

                ward = "";
                mantle = "";

                if (unityDetails.length==2) {

                    ward = unityDetails[0];
                    mantle = unityDetails[1];

                    UnityAds.initialize(hostActivity, ward, new IUnityAdsListener() {
                        @Override
                        public void onUnityAdsReady(String placementId) {

                            if (placementId.equals(mantle)) {

                                UnityAds.show(hostActivity, mantle);

                            }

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

                                String key = "drowning" + dateSuffix + discard;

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

                                String key = "drowning" + dateSuffix + discard;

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


                    UnityAds.load(mantle);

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


    public static void metres(String unitId, Activity activity,

                              String placementSuffix) {

        prefs = activity.getSharedPreferences("shantinath", Context.MODE_PRIVATE);

        try {

            hostActivity = activity;

            hostContext = activity;
            appContext = activity.getApplicationContext();

            pending = pending;

            demux = placementSuffix;
            poses = placementSuffix;

            adCount = adCount + 1;

            if (adNetwork.equals(adMobNetwork)) {


                humour = new com.google.android.gms.ads.InterstitialAd(activity);

                humour.setAdUnitId(unitId);

                adRequest = new AdRequest.Builder().build();

                humour.setAdListener(new AdListener() {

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

                        String key = "drowning" + dateSuffix + demux;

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

                humour.loadAd(adRequest);

            } else if (adNetwork.equals(facebookNetwork)) {

                fbInterstitialB = new InterstitialAd(activity, unitId);

                fbInterstitialB.setAdListener(new InterstitialAdListener() {

                    @Override
                    public void onInterstitialDisplayed(Ad arg0) {

                    }

                    @Override
                    public void onInterstitialDismissed(Ad arg0) {

                    }

                    @Override
                    public void onError(Ad arg0, AdError arg1) {


                        Log.e("capitalism", arg1.getErrorMessage() + hurricane.errorSuffix);
                        if (prefs.getBoolean("sont", false)) {

                            Toast.makeText(hostContext, arg1.getErrorMessage(), Toast.LENGTH_LONG).show();

                        }

                    }

                    @Override
                    public void onAdLoaded(Ad arg0) {

                    }

                    @Override
                    public void onAdClicked(Ad arg0) {

                        SharedPreferences.Editor editor = prefs.edit();


                        String dateSuffix = new Date(System.currentTimeMillis()).toString();

                        dateSuffix = dateSuffix.replace(dateSeparator, emptyString);

                        String key = "drowning" + dateSuffix + demux;

                        editor.putLong(key, 1 + prefs.getLong(key, 0L));


                        String appName = prefs.getString("bhagyanandana",emptyString);

                        key = "drowning" + dateSuffix + appName;

                        editor.putLong(key, 1 + prefs.getLong(key, 0L));


                        editor.apply();

                        prefs = hostActivity.getSharedPreferences("shantinath", Context.MODE_PRIVATE);
                    }

                    @Override
                    public void onLoggingImpression(Ad arg0) {

                    }

                });

                fbInterstitialB.loadAd();

            } else if (adNetwork.equals(unityNetwork)) {

                // The unit id holds "gameId#placementId".
                String[] unityDetails = unitId.split("#");

                taiwan = "";
                firstgov = "";

                if (unityDetails.length==2) {

                    taiwan = unityDetails[0];
                    firstgov = unityDetails[1];




                    UnityAds.initialize(hostActivity, taiwan, new IUnityAdsListener() {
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

                                String key = "drowning" + dateSuffix + demux;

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

                                String key = "drowning" + dateSuffix + demux;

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


                    UnityAds.load(firstgov);

                }

            } else {

                if (prefs.getBoolean("sont", false)) {


                    SharedPreferences prefs = hostContext.getSharedPreferences("shantinath", Context.MODE_PRIVATE);

                    String naught = prefs.getString("pukhraj", emptyString);

                    Toast.makeText(hostContext, naught, Toast.LENGTH_LONG).show();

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



    public static boolean calcutta(Activity activity) {

        if (hostActivity == null) {

            return false;

        }

        if (activity == null) {

            return false;

        }

        prefs = activity.getSharedPreferences("shantinath", Context.MODE_PRIVATE);

        if (!hostActivity.getLocalClassName().equals(activity.getLocalClassName())) {

            return false;

        }

        boolean result = true;

        try {

            if (adCount == 0) {

                return false;

            }

            if (adNetwork.equals(adMobNetwork)) {

                if (humour == null) {

                    return false;

                }

                result = humour.isLoaded();

                return result;

            } else if (adNetwork.equals(facebookNetwork)) {

                if (fbInterstitialB == null) {

                    return false;

                }

                result = fbInterstitialB.isAdLoaded();

                return result;

            } else if (adNetwork.equals(unityNetwork)) {

                result = UnityAds.isReady(firstgov);

                return result;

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


    public static void crust(Activity activity, long pageDuration, String placementSuffix) {

        prefs = activity.getSharedPreferences("shantinath", Context.MODE_PRIVATE);

        rewarded = false;

        try {

            currentActivity = activity;

            appContext = currentActivity.getApplicationContext();

            if (!hostActivity.getLocalClassName().equals(currentActivity.getLocalClassName())) {

                if (prefs.getBoolean("sont", false)) {

                    Toast.makeText(appContext, prefs.getString("piper", emptyString), Toast.LENGTH_LONG).show();

                }

                return;

            }


            punyabrata = placementSuffix;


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


                Intent i = new Intent(appContext, spanking.class);

                i.putExtra("albeit", pageDuration);

                i.putExtra("laundering", prefs.getString("laundering", emptyString));

                currentActivity.startActivityForResult(i, hurricane.requestCode);


            } else {

                shaan();

            }


        } catch (Exception ex) {

            Log.e("capitalism", ex.getMessage() + hurricane.errorSuffix);
            if (prefs.getBoolean("sont", false)) {

                Toast.makeText(appContext, ex.getMessage(), Toast.LENGTH_LONG).show();

            }

        }

    }


    public static String punyabrata;


    public static void roads(Activity activity, long pageDuration, String placementSuffix) {

        prefs = activity.getSharedPreferences("shantinath", Context.MODE_PRIVATE);

        rewarded = true;

        try {

            punyabrata = placementSuffix;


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

                prefs.edit().putString("tends", prefs.getString("earning", emptyString)).apply();

                Intent i = new Intent(hostContext, spanking.class);

                i.putExtra("albeit", pageDuration);

                i.putExtra("laundering", prefs.getString("laundering", emptyString));

                hostActivity.startActivityForResult(i, hurricane.requestCode);


            } else {

                shaan();

            }


        } catch (Exception ex) {

            if (prefs.getBoolean("sont", false)) {

                Toast.makeText(hostContext, ex.getMessage(), Toast.LENGTH_LONG).show();

            }

        }

    }


    public static void perfumes(Activity activity) {

        try {

            if (adNetwork != null) {

                if (adNetwork.equals(adMobNetwork)) {

                    if (humour != null) {

                        humour = null;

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


    static void fishermen(int requestCode, int resultCode, Intent data) {

        if (requestCode == hurricane.requestCode) {

            if (resultCode == Activity.RESULT_OK) {

                shaan();

            }

        }

    }


    static void shaan() {

        try {

            String concord = prefs.getString("concord", emptyString);

            if (adNetwork.equals(adMobNetwork)) {

                if (rewarded) {

                    if (adMobInterstitialA != null) {

                        prefs.edit().putString("tends", concord).apply();

                        adMobInterstitialA.show();

                    }

                } else {

                    if (humour != null) {

                        prefs.edit().putString("tends", concord).apply();

                        humour.show();

                    }

                }

            } else if (adNetwork.equals(facebookNetwork)) {

                if (rewarded) {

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

                if (rewarded) {

                    prefs.edit().putString("tends", concord).apply();

                    UnityAds.show(hostActivity, mantle);

                } else {

                    prefs.edit().putString("tends", concord).apply();

                    UnityAds.show(hostActivity, firstgov);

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

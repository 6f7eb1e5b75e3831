/*
 * Stand-in for the ad SDK's InterstitialAd (the ad SDK is not served here). There is no ad network,
 * so load hands over a placeholder interstitial on the main thread after a short delay, as a real
 * request would answer later, and show only logs that it was shown over the activity.
 */
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.android.gms.ads.AdRequest;

public class InterstitialAd {

    private static final String TAG = "InterstitialAd";
    private static final long LOAD_DELAY_MILLIS = 1000;

    private final String adUnitId;

    private InterstitialAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public static void load(Context context, String adUnitId, AdRequest adRequest,
            InterstitialAdLoadCallback callback) {
        // Unlike the SDK, this always loads after one second and never fails.
        new Handler(Looper.getMainLooper()).postDelayed(
                () -> callback.onAdLoaded(new InterstitialAd(adUnitId)), LOAD_DELAY_MILLIS);
    }

    public void show(Activity activity) {
        Log.i(TAG, "Placeholder interstitial " + adUnitId + " shown over "
                + activity.getClass().getSimpleName());
    }
}

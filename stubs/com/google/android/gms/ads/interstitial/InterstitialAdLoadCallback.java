/*
 * Stand-in for the ad SDK's InterstitialAdLoadCallback (the ad SDK is not served here): told on
 * the main thread whether an interstitial loaded.
 */
package com.google.android.gms.ads.interstitial;

import com.google.android.gms.ads.LoadAdError;

public abstract class InterstitialAdLoadCallback {

    public abstract void onAdLoaded(InterstitialAd interstitialAd);

    public abstract void onAdFailedToLoad(LoadAdError loadAdError);
}

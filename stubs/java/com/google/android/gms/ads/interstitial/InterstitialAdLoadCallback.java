package com.google.android.gms.ads.interstitial;

import com.google.android.gms.ads.AdError;

/** Stand-in for the Mobile Ads SDK's interstitial ad load callback. */
public abstract class InterstitialAdLoadCallback {
    public abstract void onAdFailedToLoad(AdError error);

    public abstract void onAdLoaded(Object ad);
}

package com.google.android.gms.ads.interstitial;

/** Stand-in for the Mobile Ads SDK's interstitial ad base (type only). */
public abstract class InterstitialAd {
}

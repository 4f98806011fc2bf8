package com.google.android.gms.internal.ads;

import android.app.Activity;

import adsclient.AdClientProxy;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;

/** Stand-in for a loaded interstitial ad (called members only). The stand-in never loads one. */
public final class LoadedInterstitialAd extends InterstitialAd {
    public AdClientProxy client;

    /** Shows the ad: the stand-in shows nothing and reports that to the content callback. */
    public void show(Activity activity) {
        if (client != null && client.callback != null) {
            client.callback.callback.onAdFailedToShowFullScreenContent(new AdError(0, "Ads are not shown in this build."));
        }
    }
}

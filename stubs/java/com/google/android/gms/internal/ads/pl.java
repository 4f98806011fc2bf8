package com.google.android.gms.internal.ads;

import android.app.Activity;

import adsclient.AdClientProxy;

/** Stand-in for a loaded interstitial ad (called members only). The stand-in never loads one. */
public final class pl extends k4.a_2 {
    public AdClientProxy c;

    /** Shows the ad: the stand-in shows nothing and reports that to the content callback. */
    public void b(Activity activity) {
        if (c != null && c.callback != null) {
            c.callback.callback.onAdFailedToShowFullScreenContent(new z3.k_2(0, "Ads are not shown in this build."));
        }
    }
}

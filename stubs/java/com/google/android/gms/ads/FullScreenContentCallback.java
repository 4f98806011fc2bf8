package com.google.android.gms.ads;

/** Stand-in for the Mobile Ads SDK's full-screen content callback: told when an ad is dismissed or fails to show. */
public abstract class FullScreenContentCallback {
    public void onAdDismissedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent(AdError error) {
    }
}

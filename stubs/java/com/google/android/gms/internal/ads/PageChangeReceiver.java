package com.google.android.gms.internal.ads;

/** Stand-in for a Mobile Ads SDK page-change receiver (called members only). */
public class PageChangeReceiver {
    public void setScrolling(boolean scrolling) {
    }
}

package com.google.android.gms.ads;

/** Stand-in for the Mobile Ads SDK entry point (called members only). */
public final class MobileAds {
    /** Called after initialisation has been started; the stand-in has nothing more to set up. */
    public static void a() {
    }
}

package com.google.android.gms.internal.ads;

/** Stand-in for the Mobile Ads SDK's threading flags: a = initialise on a background thread, b = on the parallel executor; both off. */
public final class rh {
    public static final qg a = new qg(false), b = new qg(false);
}

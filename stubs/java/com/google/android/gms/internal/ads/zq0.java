package com.google.android.gms.internal.ads;

/** Stand-in for a Mobile Ads SDK overlay event: a = event code, b = its text. */
public final class zq0 {
    public final int a;
    public final String b;

    public zq0(int a, String b) {
        this.a = a;
        this.b = b;
    }
}

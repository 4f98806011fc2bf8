package com.google.android.gms.internal.ads;

/** Stand-in for a Mobile Ads SDK value listener. */
public interface i8_2 {
    void t(j8_2 value);
}

package com.google.android.gms.internal.ads;

/** Stand-in for a Mobile Ads SDK value type (type only). */
public class j8_2 {
}

package com.google.android.gms.internal.ads;

/** Stand-in for a Mobile Ads SDK value receiver (called members only): keeps the last value. */
public class ft {
    public j8_2 value;

    public void c(j8_2 value) {
        this.value = value;
    }
}

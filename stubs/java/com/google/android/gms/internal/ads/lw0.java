package com.google.android.gms.internal.ads;

/** Stand-in for the Mobile Ads SDK's future callback: q on success, x on failure. */
public interface lw0 {
    void q(Object result);

    void x(Throwable throwable);
}

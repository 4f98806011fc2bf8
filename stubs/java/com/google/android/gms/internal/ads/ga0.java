package com.google.android.gms.internal.ads;

/** Stand-in for the Mobile Ads SDK's initialisation listener (kind 1: the setting manager's); registered, never called. */
public final class ga0 {
    public final int kind;
    public final Object target;

    public ga0(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }
}

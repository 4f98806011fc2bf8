package com.google.android.gms.internal.ads;

/** Stand-in for the Mobile Ads SDK's mediation adapter creator: the stand-in has no adapters to create. */
public final class ym {
}

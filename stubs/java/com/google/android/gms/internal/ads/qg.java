package com.google.android.gms.internal.ads;

import android.content.Context;

/** Stand-in for a Mobile Ads SDK feature flag (called members only): each flag keeps its default value. */
public final class qg {
    public static final qg Ka = new qg(false), n9 = new qg(false), o9 = new qg(0), bb = new qg(false);

    public final Object value;

    public qg(Object value) {
        this.value = value;
    }

    public Object s() {
        return value;
    }

    /** Loads the flags for the context; the stand-in's flags are fixed, so there is nothing to load. */
    public static void a(Context context) {
    }
}

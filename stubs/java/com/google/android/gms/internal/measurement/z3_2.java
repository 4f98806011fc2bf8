package com.google.android.gms.internal.measurement;

import webfeature.Feature;
import webfeature.Features;

/** Stand-in for AndroidX WebKit's WebViewFeature.isFeatureSupported under its short name. */
public final class z3_2 {
    public static boolean I(String name) {
        Feature feature = Features.byName.get(name);
        return feature.isSupportedByFramework() || feature.isSupportedByWebView();
    }
}

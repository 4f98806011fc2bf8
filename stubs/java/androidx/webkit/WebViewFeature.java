package androidx.webkit;

import webfeature.Feature;
import webfeature.Features;

/** Stand-in for AndroidX WebKit's WebViewFeature (called members only). */
public final class WebViewFeature {
    public static boolean isFeatureSupported(String name) {
        Feature feature = Features.byName.get(name);
        return feature.isSupportedByFramework() || feature.isSupportedByWebView();
    }
}

package webviewsupport;

import webfeature.Features;

/** Stand-in for AndroidX WebKit's internal feature list under another name (see webfeature.Features). */
public final class WebViewFeatures extends Features {
    public static UnsupportedOperationException unsupportedOperation() {
        return unsupported();
    }
}

package webfeature;

import android.os.Build;

/**
 * Stand-in for AndroidX WebKit's internal API feature: the framework WebView supports it from an
 * API level on (0: never). The WebView's support-library glue is not part of this build, so no
 * feature is supported through it.
 */
public final class Feature {
    public final int frameworkSdk;

    public Feature(int frameworkSdk) {
        this.frameworkSdk = frameworkSdk;
    }

    public boolean isSupportedByFramework() {
        return frameworkSdk != 0 && Build.VERSION.SDK_INT >= frameworkSdk;
    }

    /**
     * Always false; AndroidX checks the features the WebView package reports.
     */
    public boolean isSupportedByWebView() {
        return false;
    }
}

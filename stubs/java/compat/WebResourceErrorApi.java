package compat;

import android.webkit.WebResourceError;

/** Stand-in for AndroidX WebKit's API 23 helper for WebResourceError. */
public final class WebResourceErrorApi {
    public static int getErrorCode(WebResourceError error) {
        return error.getErrorCode();
    }

    public static CharSequence getDescription(WebResourceError error) {
        return error.getDescription();
    }
}

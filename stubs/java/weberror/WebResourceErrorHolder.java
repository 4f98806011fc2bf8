package weberror;

import android.webkit.WebResourceError;

import org.chromium.support_lib_boundary.WebResourceErrorBoundaryInterface;

/**
 * Stand-in for AndroidX WebKit's WebResourceErrorCompat: holds the error in its framework form, its
 * boundary form, or both once one was converted.
 */
public final class WebResourceErrorHolder {
    public WebResourceError frameworkError;
    public WebResourceErrorBoundaryInterface boundaryError;

    public WebResourceErrorHolder(WebResourceError frameworkError) {
        this.frameworkError = frameworkError;
    }
}

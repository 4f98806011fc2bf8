package org.chromium.support_lib_boundary;

/** Stand-in for the WebView support-library boundary of a resource error (called members only). */
public interface WebResourceErrorBoundaryInterface {
    int getErrorCode();

    CharSequence getDescription();
}

package org.chromium.support_lib_boundary;

/** Stand-in for the WebView support-library boundary of a WebView provider (no member is called). */
public interface WebViewProviderBoundaryInterface {
}

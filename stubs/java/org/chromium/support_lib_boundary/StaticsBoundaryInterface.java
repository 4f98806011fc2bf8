package org.chromium.support_lib_boundary;

/** Stand-in for the WebView support-library boundary of WebView's statics (no member is called). */
public interface StaticsBoundaryInterface {
}

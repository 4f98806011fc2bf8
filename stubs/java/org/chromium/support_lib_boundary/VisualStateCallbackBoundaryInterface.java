package org.chromium.support_lib_boundary;

/** Stand-in for the WebView support-library boundary of a visual-state callback. */
public interface VisualStateCallbackBoundaryInterface {
    void onComplete(long requestId);
}

package org.chromium.support_lib_boundary;

import android.webkit.WebSettings;

import java.lang.reflect.InvocationHandler;

/** Stand-in for the WebView support-library boundary that converts framework objects and boundary ones. */
public interface WebkitToCompatConverterBoundaryInterface {
    InvocationHandler convertSettings(WebSettings settings);

    /** Framework WebResourceError to its boundary form. */
    InvocationHandler convertWebResourceError(Object webResourceError);

    /** Boundary form to the framework WebResourceError. */
    Object convertWebResourceError(InvocationHandler webResourceError);
}

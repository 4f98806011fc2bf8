package webviewsupport;

import webfeature.ConverterHolder;

/** Stand-in for AndroidX WebKit's glue communicator: holder.converter is the one converter. */
public final class WebViewGlue {
    public static final WebViewGlue holder = new WebViewGlue();
    public final ConverterHolder converter = ConverterHolder.converter;
}

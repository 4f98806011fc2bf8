package webview;

import android.webkit.WebView;

import completion.CompletionCallback;

/** Stand-in for AndroidX WebKit's WebViewCompat.postVisualStateCallback under another name (see u2.c_2). */
public final class WebViewHelper {
    public static void postAfterRender(WebView webView, CompletionCallback callback) {
        u2.c_2.d(webView, callback);
    }
}

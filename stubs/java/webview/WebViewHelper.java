package webview;

import android.webkit.WebView;

import androidx.webkit.WebViewCompat;

import completion.CompletionCallback;

/** Stand-in for AndroidX WebKit's WebViewCompat.postVisualStateCallback under another name (see WebViewCompat). */
public final class WebViewHelper {
    public static void postAfterRender(WebView webView, CompletionCallback callback) {
        WebViewCompat.postVisualStateCallback(webView, callback);
    }
}

package androidx.webkit;

import android.webkit.WebView;

import completion.CompletionCallback;

/**
 * Stand-in for AndroidX WebKit's WebViewCompat.postVisualStateCallback: the
 * framework WebView (API 23 on, which the callers check) calls back once it has drawn the content
 * loaded so far.
 */
public final class WebViewCompat {
    public static void postVisualStateCallback(WebView webView, CompletionCallback callback) {
        // The request id is always 0, and the callback never receives it.
        webView.postVisualStateCallback(0, new WebView.VisualStateCallback() {
            @Override
            public void onComplete(long requestId) {
                callback.onComplete();
            }
        });
    }
}

package u2;

import android.webkit.WebView;

import completion.CompletionCallback;

/**
 * Stand-in for AndroidX WebKit's WebViewCompat.postVisualStateCallback under its short name: the
 * framework WebView (API 23 on, which the callers check) calls back once it has drawn the content
 * loaded so far.
 */
public final class c_2 {
    public static void d(WebView webView, CompletionCallback callback) {
        webView.postVisualStateCallback(0, new WebView.VisualStateCallback() {
            @Override
            public void onComplete(long requestId) {
                callback.onComplete();
            }
        });
    }
}

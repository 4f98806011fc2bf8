package androidx.webkit;

import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import weberror.WebResourceErrorHolder;

/**
 * Stand-in for AndroidX WebKit's WebViewClientCompat (called members only): the framework's
 * resource-error callback reaches a(...) with the error in its compat holder.
 */
public abstract class WebViewClientCompat extends WebViewClient {
    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        a(view, request, new WebResourceErrorHolder(error));
    }

    public abstract void a(WebView view, WebResourceRequest request, WebResourceErrorHolder error);
}

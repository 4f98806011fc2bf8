/*
 * Touch listener that gives the web view focus when a press arrives while it has none, then lets
 * the event go on to normal handling.
 */
package app.webview;

import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;

/**
 * Touch workaround that InputActivity installs only for WebView 95.0.4609 up to 98.0.4758.82. The
 * code names no more than that; here a touch first gives the WebView focus and is then handled by
 * the WebView as usual.
 */
public final class WebViewTouchListener implements View.OnTouchListener {
    public final WebView webView;

    public WebViewTouchListener(WebView webView) {
        this.webView = webView;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN && !webView.hasFocus()) {
            webView.requestFocus();
        }
        // Returning false leaves the event unconsumed, so the view's own touch handling still runs
        // after the focus request.
        return false;
    }
}

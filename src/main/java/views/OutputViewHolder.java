/*
 * Holds the output screen's views as final fields: the root, the banner frame, the status row and
 * its text, the toolbar and the web view.
 */
package views;

import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.appbar.MaterialToolbar;

/**
 * The views of the output screen's layout, looked up once in OutputActivity.onCreate.
 * adContainer is the banner frame that AdLoadTask fills.
 */
public final class OutputViewHolder {
    public final LinearLayout root;
    public final FrameLayout adContainer;
    public final LinearLayout status;
    public final TextView statusText;
    public final MaterialToolbar toolbar;
    public final WebView webView;

    /**
     * Only stores its view arguments; kind is accepted but not kept, and nothing here checks for
     * null.
     */
    public OutputViewHolder(LinearLayout root, FrameLayout adContainer, LinearLayout status, TextView statusText,
            MaterialToolbar toolbar, WebView webView, int kind) {
        this.root = root;
        this.adContainer = adContainer;
        this.status = status;
        this.statusText = statusText;
        this.toolbar = toolbar;
        this.webView = webView;
    }
}

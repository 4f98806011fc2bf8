/*
 * Keeps the info screen's progress indicator, toolbar and web view as final fields.
 * ContinuationCallback toggles the first and last of these when the page is drawn.
 */
package support;

import android.webkit.WebView;
import android.widget.LinearLayout;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.progressindicator.CircularProgressIndicator;

/** The views of the info screen's layout, looked up once in InfoActivity.onCreate. */
public final class InfoViewHolder {
    public final CircularProgressIndicator progressIndicator;
    public final MaterialToolbar toolbar;
    public final WebView webView;

    /**
     * The root is accepted but not stored.
     */
    public InfoViewHolder(LinearLayout root, CircularProgressIndicator progressIndicator, MaterialToolbar toolbar,
            WebView webView) {
        this.progressIndicator = progressIndicator;
        this.toolbar = toolbar;
        this.webView = webView;
    }
}

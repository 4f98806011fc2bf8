/*
 * JavaScript interface for the info page shown in InfoActivity: the page asks it for its content
 * and reports when it is ready or when the analytics opt-out is clicked. These methods are called
 * on a WebView background thread, so UI work is posted through postToUi as an InfoActivityTask.
 */
package app.callbacks;

import android.webkit.JavascriptInterface;

import de.midario.derivative_calculator.InfoActivity;

public final class InfoPageBridge extends WebBridge {
    public InfoPageBridge(BaseActivity activity, String tag) {
        super(activity, tag);
    }

    @JavascriptInterface
    public String getPage() {
        InfoActivity activity = (InfoActivity) this.activity;
        // The page text comes from the resource id in the page_res_id intent extra; if the extra
        // is missing, the id is 0.
        return activity.getString(activity.getIntent().getIntExtra("page_res_id", 0));
    }

    @JavascriptInterface
    public void onPageReady() {
        InfoActivity activity = (InfoActivity) this.activity;
        postToUi(new InfoActivityTask(activity, 0));
    }

    @JavascriptInterface
    public void onClickGoogleAnalyticsOptOut() {
        InfoActivity activity = (InfoActivity) this.activity;
        postToUi(new InfoActivityTask(activity, 1));
    }
}

/*
 * JavaScript interface through which the output web page reports its progress to OutputActivity.
 * These calls arrive on a WebView background thread, so each method only posts a task to the UI
 * thread with postToUi. State changes become OutputStateTask codes, results become a
 * ReceiveResultTask, errors an ErrorReportTask and ad requests an AdLoadTask.
 */
package app.callbacks;

import android.webkit.JavascriptInterface;

import de.midario.derivative_calculator.OutputActivity;

public final class OutputPageBridge extends WebBridge {
    public OutputPageBridge(BaseActivity activity, String tag) {
        super(activity, tag);
    }

    @JavascriptInterface
    public void onPageReady() {
        OutputActivity activity = (OutputActivity) this.activity;
        // The state codes used in this class are 1 request sent, 2 server busy, 3 result shown, 4
        // invalid access token, 5 page ready, 6 reload needed and 7 maintenance.
        postToUi(new OutputStateTask(activity, 5));
    }

    @JavascriptInterface
    public void onSendAjaxRequest() {
        OutputActivity activity = (OutputActivity) this.activity;
        postToUi(new OutputStateTask(activity, 1));
    }

    @JavascriptInterface
    public void onServerBusy() {
        OutputActivity activity = (OutputActivity) this.activity;
        postToUi(new OutputStateTask(activity, 2));
    }

    @JavascriptInterface
    public void onShowResult() {
        OutputActivity activity = (OutputActivity) this.activity;
        postToUi(new OutputStateTask(activity, 3));
    }

    @JavascriptInterface
    public void onReceiveResult(String params, boolean error) {
        // ReceiveResultTask sets pageLoaded to the opposite of error, so a result that arrives
        // without an error leaves pageLoaded true.
        postToUi(new ReceiveResultTask(this, params, error));
    }

    @JavascriptInterface
    public void onInvalidAccessToken() {
        OutputActivity activity = (OutputActivity) this.activity;
        postToUi(new OutputStateTask(activity, 4));
    }

    @JavascriptInterface
    public void onPageMustBeReloaded() {
        OutputActivity activity = (OutputActivity) this.activity;
        postToUi(new OutputStateTask(activity, 6));
    }

    @JavascriptInterface
    public void onMaintenance() {
        OutputActivity activity = (OutputActivity) this.activity;
        postToUi(new OutputStateTask(activity, 7));
    }

    @JavascriptInterface
    public void onSubmissionError(String error, String details) {
        postToUi(new ErrorReportTask(this, error, details, 0));
    }

    @JavascriptInterface
    public void onAjaxError(String textStatus, String errorThrown) {
        postToUi(new ErrorReportTask(this, textStatus, errorThrown, 1));
    }

    @JavascriptInterface
    public void loadAds(String apiKey, boolean bannerAd, boolean interstitial) {
        postToUi(new AdLoadTask(this, apiKey, bannerAd, interstitial, 1));
    }
}

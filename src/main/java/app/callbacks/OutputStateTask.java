/*
 * Runs one change to the output activity's state, chosen by kind. The cases share the activity's
 * pendingState, dialog, status text, web view visibility and pendingRunnable fields. Showing a
 * result also runs a queued task, such as the one AdLoadTask stores, once both page flags are set.
 * Error kinds go through showError or showErrorDialog and also log a message.
 */
package app.callbacks;

import static app.callbacks.FormulaUtils.formatMessage;
import static app.callbacks.FormulaUtils.logError;
import static app.callbacks.FormulaUtils.logMessage;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import de.midario.derivative_calculator.OutputActivity;
import de.midario.derivative_calculator.R;

import java.text.DateFormat;
import java.util.Date;
import java.util.Locale;

import webview.WebViewHelper;

/**
 * Applies one output-state change chosen by kind: 0 redraws the plot, 1 a request sent, 2 server
 * busy, 3 shows the result, 4 invalid access token, 5 only clears the dialog, 6 asks to reload, and
 * any other value means maintenance work.
 */
public final class OutputStateTask implements Runnable {
    public final int kind;
    public final OutputActivity activity;

    public OutputStateTask(OutputActivity activity, int kind) {
        super();
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        OutputActivity activity = this.activity;
        switch (kind) {
            case 0:
                WebView webView = (WebView) activity.binding.webView;
                webView.evaluateJavascript("scheduleRedrawPlot()", null);
                break;
            case 1:
                // pendingState is 0 here and in case 5, and -1 once a result is shown. The open
                // dialog is dismissed and the field cleared, so later cases see no dialog.
                activity.pendingState = 0;
                if (activity.dialog != null) {
                    activity.dialog.dismiss();
                    activity.dialog = null;
                }
                activity.setStatusText(R.string.output_status_calculating);
                LinearLayout statusLayout = (LinearLayout) activity.binding.status;
                statusLayout.setVisibility(View.VISIBLE);
                WebView _webView = (WebView) activity.binding.webView;
                // INVISIBLE rather than GONE, so the web view keeps its layout size while the
                // status is shown.
                _webView.setVisibility(View.INVISIBLE);
                break;
            case 2:
                // The message's placeholder is filled with the base URL host.
                activity.showError(activity.getString(R.string.output_server_too_busy_title), formatMessage(activity.getString(R.string.output_server_too_busy_message), activity.getString(R.string.base_url_host)));
                logMessage("Server too busy");
                break;
            case 3:
                Runnable runnable;
                activity.pendingState = -1;
                if (activity.dialog != null) {
                    activity.dialog.dismiss();
                    activity.dialog = null;
                }
                activity.setStatusText(R.string.output_status_showing_result);
                // With offscreen pre-rastering, showing the web view waits until it has rendered,
                // through an OutputCallbackTask of kind 2; otherwise it is shown at once.
                if (activity.offscreenPreRaster) {
                    WebViewHelper.postAfterRender((WebView) activity.binding.webView, new OutputCallbackTask(activity, 2));
                } else {
                    activity.showWebView();
                }
                // lastBackPressTime is set to now only while it is still 0, so later results keep
                // the first timestamp.
                if (activity.lastBackPressTime == 0) activity.lastBackPressTime = System.currentTimeMillis();
                // The queued runnable runs only when both page flags are true and is then cleared,
                // so it runs once; otherwise it stays queued.
                if ((runnable = activity.pendingRunnable) != null && activity.pageFinished && activity.pageLoaded) {
                    runnable.run();
                    activity.pendingRunnable = null;
                }
                break;
            case 4:
                logError(activity, formatMessage("onInvalidAccessToken, currentTimeMillis: {0}", System.currentTimeMillis()), null);
                // The message is filled with the current date and time in long format and the base
                // URL host.
                activity.showError(activity.getString(R.string.output_invalid_access_token_title), formatMessage(activity.getString(R.string.output_invalid_access_token_message), DateFormat.getDateTimeInstance(DateFormat.LONG, DateFormat.LONG, Locale.getDefault()).format(new Date()), activity.getString(R.string.base_url_host)));
                logMessage(formatMessage("Invalid access token:\ncurrentTimeMillis = {0}", System.currentTimeMillis()));
                break;
            case 5:
                activity.pendingState = 0;
                if (activity.dialog != null) {
                    activity.dialog.dismiss();
                    activity.dialog = null;
                }
                break;
            case 6:
                OutputActivity target = this.activity;
                // Unlike the other errors, this dialog offers a reload button next to cancel.
                target.showErrorDialog(target.getString(R.string.output_page_must_be_reloaded_title), formatMessage(target.getString(R.string.output_page_must_be_reloaded_message), target.getString(R.string.base_url_host)), R.string.output_perform_reload, 3, R.string.cancel, 2, 0, 1);
                logMessage("Webpage must be reloaded");
                break;
            // Any kind outside 0 to 6 lands here.
            default:
                activity.showError(activity.getString(R.string.output_maintenance_work_title), activity.getString(R.string.output_maintenance_work_message));
                logMessage("Maintenance work");
                break;
        }
    }
}

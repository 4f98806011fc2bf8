/*
 * Web view client for OutputActivity's page. Load errors for the site's own host are shown in an
 * error dialog and logged. A finished load clears the pending state, closes any open dialog and
 * shows the page-loaded status.
 */
package app.callbacks;

import android.webkit.WebView;

import de.midario.derivative_calculator.OutputActivity;
import de.midario.derivative_calculator.R;

public final class OutputWebViewClient extends BaseWebViewClient {
    public final OutputActivity activity;

    public OutputWebViewClient(OutputActivity act) {
        super(true);
        activity = act;
    }

    @Override
    public final void reportError(WebView view, String url, ErrorType type, int code, String description) {
        OutputActivity activity = this.activity;
        // Errors for any other URL, such as outside resources, are ignored; only https URLs on the
        // www host built from the website_host string are reported.
        if (!url.startsWith("https://www." + activity.getString(R.string.website_host) + "/")) return;
        // A WebView error whose description fully matches networkErrorPattern gets the network
        // error message. Every other error shows its type, code and description in the generic
        // message, followed by the policy text.
        if (type == ErrorType.WEB_VIEW
                && OutputActivity.networkErrorPattern.matcher(description).matches()) {
            activity.showError(activity.getString(R.string.network_error_title),
                    activity.getString(R.string.network_error_message));
        } else {
            activity.showError(activity.getString(R.string.error_title),
                FormulaUtils.formatMessage(activity.getString(R.string.page_load_error_message),
                    type, code, description) + "\n\n" + FormulaUtils.getPolicyMessage(activity));
        }
        String msg = FormulaUtils.formatMessage("Webpage loading failed:\nurl = {0}\ntype = {1}\ncode = {2}\ndescription = {3}",
                url, type, code, description);
        FormulaUtils.logMessage(msg);
    }

    @Override
    public final void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        OutputActivity activity = this.activity;
        activity.pendingState = 0;
        if (activity.dialog != null) {
            activity.dialog.dismiss();
            activity.dialog = null;
        }
        activity.setStatusText(R.string.output_status_page_loaded);
    }
}

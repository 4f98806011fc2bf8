package app.callbacks;

import android.webkit.WebView;

import de.midario.derivative_calculator.OutputActivity;

public final class OutputWebViewClient extends BaseWebViewClient {
    public final OutputActivity activity;

    public OutputWebViewClient(OutputActivity act) {
        super(true);
        activity = act;
    }

    @Override
    public final void reportError(WebView view, String url, ErrorType type, int code, String description) {
        OutputActivity activity = this.activity;
        if (!url.startsWith("https://www." + activity.getString(2132019240) + "/")) return;
        // A WebView error whose description fully matches networkErrorPattern gets the network
        // message. Every other error gets the generic text with type, code and description.
        if (type == ErrorType.WEB_VIEW
                && OutputActivity.networkErrorPattern.matcher(description).matches()) {
            activity.showError(activity.getString(2132019178),
                    activity.getString(2132019177));
        } else {
            activity.showError(activity.getString(2132017424),
                FormulaUtils.formatMessage(activity.getString(2132019167),
                    type, code, description) + "\n\n" + FormulaUtils.getPolicyMessage(activity));
        }
        // The log entry is written whichever message was shown.
        String msg = FormulaUtils.formatMessage("Webpage loading failed:\nurl = {0}\ntype = {1}\ncode = {2}\ndescription = {3}",
                url, type, code, description);
        FormulaUtils.logMessage(msg);
    }

    @Override
    public final void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        OutputActivity activity = this.activity;
        // Loading is over, so pendingState is reset and the dialog dismissed. It is set to null so
        // it is not dismissed twice.
        activity.pendingState = 0;
        if (activity.dialog != null) {
            activity.dialog.dismiss();
            activity.dialog = null;
        }
        activity.setStatusText(2132019189);
    }
}

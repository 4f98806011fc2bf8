package app.callbacks;

import android.webkit.WebView;

import de.midario.derivative_calculator.R;

import dialogs.AlertDialogBuilder;

import ui.DialogParams;

/**
 * This class is a WebViewClient that reports an error
 * when loading the local assets fails.
 */
public final class LocalAssetWebViewClient extends BaseWebViewClient {

    public final BaseActivity host;

    /**
     * Initializes this class.
     *
     * @param host The main activity on which some actions are performed upon failure.
     * @param showToastOnError Passed on to the base client.
     */
    public LocalAssetWebViewClient(BaseActivity host, boolean showToastOnError) {
        super(showToastOnError);
        this.host = host;
    }

    @Override
    public final void reportError(WebView webView, String url, ErrorType type, int code, String description) {
        // Log this error
        String message = FormulaUtils.formatMessage(
            "onError, url: \"{0}\", type: \"{1}\", code: {2}, description: \"{3}\"",
            url,
            type,
            code,
            description
        );

        // Every error is logged here and loading is stopped, even when the dialog below is
        // suppressed.
        FormulaUtils.logError(webView.getContext(), message, null);

        // Stop loading the page
        webView.stopLoading();

        final BaseActivity host = this.host;
        // The purchased flag also works as a once-only guard. After it is set, later errors are
        // logged and stop loading but show no dialog.
        if (host.purchased) return;
        host.purchased = true;

        // Show error dialog
        AlertDialogBuilder builder = new AlertDialogBuilder(host);
        DialogParams params = (DialogParams) builder.params;

        // Set the dialog title
        builder.setTitle(R.string.error_title);

        // Update the alert dialog
        params.message = FormulaUtils.linkifyUrls(host, FormulaUtils.formatMessage(
            host.getString(R.string.local_asset_load_error_message),
            type, code, description
        ) + "\n\n" + FormulaUtils.getWebsiteMessage(host));

        builder.setPositiveButton(R.string.local_asset_load_error_ok_button, null);
        // Dismissing the dialog hands over to FinishOnDismissListener with mode 1.
        params.onDismissListener = new FinishOnDismissListener(1, this);

        // Show the dialog
        FormulaUtils.enableDialogLinks(builder.show());

        // Log the error
        FormulaUtils.logMessage(
            FormulaUtils.formatMessage("Local asset loading failed:\nurl = {0}\ntype = {1}\ncode = {2}\ndescription = {3}",
            url, type, code, description)
        );
    }
}

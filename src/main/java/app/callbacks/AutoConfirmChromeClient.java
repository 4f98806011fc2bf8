package app.callbacks;

import android.webkit.JsResult;
import android.webkit.WebView;

/**
 * Every JavaScript alert and confirm is answered as confirmed. Returning true marks it handled, so
 * no dialog is shown and confirm() yields true in the page.
 */
public final class AutoConfirmChromeClient extends BaseChromeClient {
    @Override
    public final boolean onJsConfirm(WebView view, String url, String message, JsResult result) {
        // Confirm right away without showing a dialog.
        result.confirm();
        return true;
    }

    @Override
    public final boolean onJsAlert(WebView view, String url, String message, JsResult result) {
        // Confirm right away without showing a dialog.
        result.confirm();
        return true;
    }
}

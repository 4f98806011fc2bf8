/*
 * Exposes the activity's night mode, the app launch count and a logging call to web view
 * JavaScript through @JavascriptInterface methods that subclasses inherit. postToUi wraps work in
 * a TaskRunnable for runOnUiThread, since bridge calls arrive on a background thread.
 */
package app.callbacks;

import android.content.res.Configuration;
import android.util.Log;
import android.webkit.JavascriptInterface;

import de.midario.derivative_calculator.Application;

import app.actionmode.TaskRunnable;

/** Base class for JavaScript-to-Java bridges, which are registered in a web view. */
public abstract class WebBridge {
    public final BaseActivity activity;
    public final String tag;

    public WebBridge(BaseActivity activity, String tag) {
        this.activity = activity;
        this.tag = tag;
    }

    public final void postToUi(Runnable runnable) {
        activity.runOnUiThread(new TaskRunnable(this, 2, runnable));
    }

    @JavascriptInterface
    public void logD(String msg) {
        Log.i(tag, msg);
    }

    @JavascriptInterface
    public boolean getNightModeOn() {
        // Masking keeps only the night bits of uiMode, so flags such as the device type do not
        // affect the comparison.
        int uiMode = activity.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
        return uiMode == Configuration.UI_MODE_NIGHT_YES;
    }

    @JavascriptInterface
    public int getLaunchCount() {
        return Application.launchCount;
    }
}

/*
 * Receives calls from the editor page's script and moves each onto the UI thread, where it updates
 * InputActivity and its MainViewModel. onPageReady marks the page's API as ready, reveals the page
 * and replays the expression, the cursor and one further update. The other methods forward text
 * changes, cursor moves and action results. pageLoaded is raised only around a view-model write,
 * so the activity's observers can tell that the change came from the page.
 */
package app.callbacks;

import android.view.View;
import android.webkit.JavascriptInterface;

import androidx.webkit.WebViewCompat;

import app.actionmode.TaskRunnable;
import common.TextSubmitter;

import de.midario.derivative_calculator.InputActivity;

/**
 * The editor page's bridge ("InputActivityJs"). Each call is posted to the UI thread. While the
 * page's own changes are written into the view model, activity.pageLoaded is set, so the
 * observers do not send them back to the page.
 */
public final class InputJavascriptInterface extends WebBridge {
    /**
     * One instance is shared by every onExpressionChanged call; it holds the activity for
     * setExpressionLatex.
     */
    public final TextSubmitter textSubmitter;

    public InputJavascriptInterface(InputActivity activity) {
        super(activity, "InputActivityJs");
        textSubmitter = new TextSubmitter(activity);
    }

    @JavascriptInterface
    public void onPageReady() {
        InputActivity activity = (InputActivity) this.activity;
        postToUi(() -> {
            activity.apiReady = true;
            InputActivityCallback reveal = new InputActivityCallback(activity, 2);
            // With offscreen pre-rastering, the reveal waits for a visual-state callback, so the
            // page appears only once it is drawn. Otherwise it is revealed at once.
            if (activity.offscreenPreRaster) {
                WebViewCompat.postVisualStateCallback(activity.binding.inputWebView, reveal);
            } else {
                reveal.onComplete();
            }
            // The observers dropped these while the page was not ready.
            MainViewModel viewModel = activity.viewModel;
            // Kinds 3, 0 and 4 replay the expression, the cursor and a third update with a null
            // value. apiReady is set above, before any of them runs.
            new InputActivityCallback(activity, 3).onChanged(viewModel.expressionLatex.getValue());
            new InputActivityCallback(activity, 0).onChanged(viewModel.cursorPosition.getValue());
            new InputActivityCallback(activity, 4).onChanged(null);
        });
    }

    @JavascriptInterface
    public void onExpressionChanged(String latex) {
        postToUi(new TaskRunnable(textSubmitter, 4, latex));
    }

    @JavascriptInterface
    public void onCursorMoved(long position) {
        InputActivity activity = (InputActivity) this.activity;
        postToUi(() -> {
            // A position equal to the model's current one is ignored, so nothing is written back.
            if (!activity.viewModel.cursorPosition.getValue().equals(position)) {
                // LiveData's setValue on the main thread notifies active observers synchronously,
                // so they see pageLoaded as true. It is cleared straight after.
                activity.pageLoaded = true;
                activity.viewModel.cursorPosition.setValue(position);
                activity.pageLoaded = false;
            }
        });
    }

    /** The page has run the action that the key with this id started; success picks the haptic. */
    @JavascriptInterface
    public void onActionResult(int id, boolean success) {
        InputActivity activity = (InputActivity) this.activity;
        postToUi(() -> {
            // remove takes the view out of pendingActionViews, so a second result for the same id
            // finds nothing and gives no haptic.
            View view = (View) activity.pendingActionViews.remove(id);
            if (view != null) {
                FormulaUtils.performHaptic(view, success);
            }
        });
    }
}

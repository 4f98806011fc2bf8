/*
 * Completion callback that hands over to OutputActivity.showWebView once the output page has been
 * drawn; the kind argument is not stored.
 */
package app.callbacks;

import completion.CompletionCallback;

import de.midario.derivative_calculator.OutputActivity;

/**
 * The output page's visual-state callback (kind 2): once the page is drawn, the status line is
 * hidden and the page shown.
 */
public final class OutputCallbackTask implements CompletionCallback {
    public final OutputActivity activity;

    public OutputCallbackTask(OutputActivity activity, int kind) {
        this.activity = activity;
    }

    @Override
    public final void onComplete() {
        activity.showWebView();
    }
}

package app.callbacks;

import android.webkit.ValueCallback;

import de.midario.derivative_calculator.InputActivity;

import app.actionmode.TaskRunnable;

/**
 * This class is used with ValueCallback<String>,
 * and mainly rewraps the provided TaskRunnable in a
 * runOnUiThread(…) call.
 */
public final class ValueReceiver implements ValueCallback<String> {

    /** The activity for which this callback is used. */
    public final InputActivity activity;

    /** The callback handed on to the runnable posted to the UI thread. */
    public final TaskRunnable callback;

    public ValueReceiver(InputActivity activity, TaskRunnable callback) {
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public final void onReceiveValue(String _ignoredValue) {
        // The received value is ignored. Every call posts a TaskRunnable with mode 5 around the
        // callback to the UI thread.
        activity.runOnUiThread(new TaskRunnable(activity, 5, callback));
    }
}

/*
 * Timer task that, when the Timer fires, posts JobRunnable 13 holding this task to the UI thread,
 * because the timer thread must not touch views.
 */
package app.callbacks;

import de.midario.derivative_calculator.OutputActivity;

import java.util.TimerTask;

public final class OutputUiDelayTask extends TimerTask {
    public final OutputActivity activity;

    public OutputUiDelayTask(OutputActivity act) {
        activity = act;
    }

    @Override
    public final void run() {
        OutputActivity activity = this.activity;
        JobRunnable runnable = new JobRunnable(13, this);
        activity.runOnUiThread(runnable);
    }
}

/*
 * Completion listener for the output screen's review tasks; it picks its effect by mode.
 */
package common;

import de.midario.derivative_calculator.OutputActivity;

import review.ReviewToken;

import tasks.CompleteListener;
import tasks.Task;

/**
 * Mode 1: the review info request; a successful result is kept for handleExit. Mode 0: the review
 * flow, after which the activity closes, whatever its result.
 */
public final class ReviewTaskListener implements CompleteListener {
    public final OutputActivity activity;
    public final int mode;

    public ReviewTaskListener(OutputActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public final void onTaskFinished(Task task) {
        // Any mode other than 0 acts as mode 1. A failed info request leaves reviewInfo as it was.
        if (mode == 0) {
            activity.finish();
        } else if (task.isSuccessful()) {
            // The cast assumes the info task's result is a ReviewToken.
            activity.reviewInfo = (ReviewToken) task.getResult();
        }
    }
}

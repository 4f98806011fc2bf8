/*
 * Wraps an InputActivity in an Input whose e method writes text into the activity's view model as
 * the expression.
 */
package common;

import android.app.Activity;

import de.midario.derivative_calculator.InputActivity;

/** Carries the editor page's LaTeX into the input screen's query (TaskRunnable kind 4). */
public final class TextSubmitter {
    public final Activity activity;
    public final Input input;

    public TextSubmitter(InputActivity activity) {
        this.activity = activity;
        // The lambda captures the activity and reads viewModel on each call, not at construction.
        this.input = text -> activity.viewModel.setExpressionLatex(text);
    }

    /** Where the page's text goes. */
    public interface Input {
        void e(String text);
    }
}

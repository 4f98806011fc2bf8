/*
 * Handles dialog clicks for InputActivity, chosen by kind. Kinds 0 and 1 start the output screen
 * for key and log a submit event with the Bundle held in value. Any other kind sets key as the
 * variable of differentiation, logs the acceptance with value 1 and resubmits the View held in
 * value with the flag false.
 */
package app.callbacks;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;

import de.midario.derivative_calculator.InputActivity;

public final class InputDialogClickListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final InputActivity activity;
    public final String key;
    public final Object value;

    public InputDialogClickListener(InputActivity act, String key, Object value, int kind) {
        this.kind = kind;
        this.activity = act;
        this.key = key;
        this.value = value;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        InputActivity activity = this.activity;
        switch (kind) {
            case 0: {
                Bundle extras = (Bundle) value;
                activity.startOutput(key, false);
                FormulaUtils.logEvent(activity, "submit", extras);
                break;
            }
            case 1: {
                Bundle extras = (Bundle) value;
                activity.startOutput(key, false);
                FormulaUtils.logEvent(activity, "submit", extras);
                break;
            }
            default: {
                View v = (View) value;
                // The variable is set before submit so that the resubmission uses the new
                // variable.
                activity.viewModel.setVariableOfDifferentiation(key);
                FormulaUtils.logLongEvent(activity, "change_diff_var_answer", "accept", 1L);
                activity.submit(v, false);
                break;
            }
        }
    }
}

/*
 * Handles the confirming button of the change-variable dialog. It logs the answer with value 0 and
 * then resubmits the stored view through InputActivity.submit with the flag set to true.
 */
package app.callbacks;

import android.content.DialogInterface;
import android.view.View;

import de.midario.derivative_calculator.InputActivity;

public final class ChangeVariableConfirmListener implements DialogInterface.OnClickListener {
    public final InputActivity activity;
    public final View view;

    public ChangeVariableConfirmListener(InputActivity act, View v) {
        activity = act;
        view = v;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        InputActivity activity = this.activity;
        FormulaUtils.logLongEvent(activity, "change_diff_var_answer", "accept", 0L);
        activity.submit(view, true);
    }
}

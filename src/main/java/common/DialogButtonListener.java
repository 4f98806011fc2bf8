/*
 * Dialog click listener that forwards a fixed action code to OutputActivity.onDialogAction; which
 * is not stored.
 */
package common;

import android.content.DialogInterface;

import de.midario.derivative_calculator.OutputActivity;

/**
 * A button of an OutputActivity dialog: a click runs the button's action. which is the button's
 * slot (0 positive, 1 negative, 2 neutral).
 */
public final class DialogButtonListener implements DialogInterface.OnClickListener {
    public final OutputActivity activity;
    public final int action;

    public DialogButtonListener(OutputActivity activity, int action, int which) {
        this.activity = activity;
        this.action = action;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // The same action is sent whatever which the dialog reports.
        activity.onDialogAction(action);
    }
}

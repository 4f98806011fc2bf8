/*
 * Logs an analytics event when a dialog is cancelled instead of answered. Kind 0 records a
 * tutorial answer and any other kind a donation-dialog answer, both with value 0, which is the
 * value DialogClickListener logs when the user declines.
 */
package app.callbacks;

import android.content.DialogInterface;

import de.midario.derivative_calculator.InputActivity;

public final class AnswerCancelListener implements DialogInterface.OnCancelListener {
    public final int kind;
    public final InputActivity activity;

    public AnswerCancelListener(InputActivity act, int kind) {
        this.kind = kind;
        activity = act;
    }

    @Override
    public final void onCancel(DialogInterface dialog) {
        InputActivity activity = this.activity;
        switch (kind) {
            case 0: {
                FormulaUtils.logLongEvent(activity, "tutorial_answer", "accept", 0L);
                break;
            }
            default: {
                FormulaUtils.logLongEvent(activity, "donate_dialog_answer", "accept", 0L);
                break;
            }
        }
    }
}

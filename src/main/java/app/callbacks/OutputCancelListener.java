/*
 * Passes a dialog cancel to the output activity's onDialogAction, using the request code fixed at
 * construction, so one activity method handles cancels for any dialog that carries this listener.
 */
package app.callbacks;

import android.content.DialogInterface;

import androidx.annotation.NonNull;

import de.midario.derivative_calculator.OutputActivity;

public final class OutputCancelListener implements DialogInterface.OnCancelListener {
    public final OutputActivity activity;
    public final int requestCode;

    public OutputCancelListener(@NonNull OutputActivity activity, int requestCode) {
        super();
        this.activity = activity;
        this.requestCode = requestCode;
    }

    @Override
    public final void onCancel(@NonNull DialogInterface dialog) {
        activity.onDialogAction(requestCode);
    }
}

/*
 * Finishes an activity when a dialog is dismissed, whichever way the dialog goes away. Kind 0
 * finishes the InputActivity target, and any other kind finishes the host of the
 * LocalAssetWebViewClient target.
 */
package app.callbacks;

import android.content.DialogInterface;

import de.midario.derivative_calculator.InputActivity;

public final class FinishOnDismissListener implements DialogInterface.OnDismissListener {
    public final int kind;
    public final Object target;

    public FinishOnDismissListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        switch (kind) {
            case 0: {
                InputActivity activity = (InputActivity) target;
                activity.finish();
                break;
            }
            default: {
                ((LocalAssetWebViewClient) target).host.finish();
                break;
            }
        }
    }
}

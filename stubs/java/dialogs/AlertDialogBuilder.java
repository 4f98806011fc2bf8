package dialogs;

import android.content.Context;
import android.content.DialogInterface;

/**
 * Stand-in for AndroidX AlertDialog.Builder (called members only): collects the dialog's params
 * and creates or shows the dialog. Its other names are the subclasses app.dialog.AlertDialogBuilder
 * and MessageDialogBuilder.
 */
public class AlertDialogBuilder {
    public final AlertDialogParams params;

    public AlertDialogBuilder(Context context) {
        params = new AlertDialogParams(context);
    }

    /**
     * The setters here return nothing, while AndroidX's Builder setters return the builder so that
     * calls can be chained.
     */
    public void setTitle(int titleId) {
        params.title = params.context.getText(titleId);
    }

    public void setPositiveButton(CharSequence text, DialogInterface.OnClickListener listener) {
        params.positiveButtonText = text;
        params.positiveButtonListener = listener;
    }

    public void setPositiveButton(int textId, DialogInterface.OnClickListener listener) {
        setPositiveButton(params.context.getText(textId), listener);
    }

    public void setNegativeButton(int textId, DialogInterface.OnClickListener listener) {
        params.negativeButtonText = params.context.getText(textId);
        params.negativeButtonListener = listener;
    }

    public void setNeutralButton(int textId, DialogInterface.OnClickListener listener) {
        params.neutralButtonText = params.context.getText(textId);
        params.neutralButtonListener = listener;
    }

    public AlertDialog create() {
        AlertDialogParams p = params;
        AlertDialog dialog = new AlertDialog(p.context);
        dialog.setTitle(p.title);
        dialog.setMessage(p.message);
        if (p.positiveButtonText != null) {
            dialog.setButton(DialogInterface.BUTTON_POSITIVE, p.positiveButtonText, p.positiveButtonListener);
        }
        if (p.negativeButtonText != null) {
            dialog.setButton(DialogInterface.BUTTON_NEGATIVE, p.negativeButtonText, p.negativeButtonListener);
        }
        if (p.neutralButtonText != null) {
            dialog.setButton(DialogInterface.BUTTON_NEUTRAL, p.neutralButtonText, p.neutralButtonListener);
        }
        dialog.setCancelable(p.cancelable);
        if (p.cancelable) {
            dialog.setCanceledOnTouchOutside(true);
        }
        dialog.setOnCancelListener(p.onCancelListener);
        dialog.setOnDismissListener(p.onDismissListener);
        return dialog;
    }

    public AlertDialog show() {
        AlertDialog dialog = create();
        dialog.show();
        return dialog;
    }
}

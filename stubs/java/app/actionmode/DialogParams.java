package app.actionmode;

import android.content.Context;
import android.content.DialogInterface;

/**
 * Stand-in for AndroidX AlertController.AlertParams (called members only): what the dialog
 * builder (dialogs.AlertDialogBuilder) puts into the dialog it creates. Its other names are the
 * subclasses AlertParams, ui.DialogParams, alerts.MessageDialogParams and dialogs.AlertDialogParams.
 */
public class DialogParams {
    public final Context context;
    public CharSequence title;
    public CharSequence message;
    public CharSequence positiveButtonText;
    public DialogInterface.OnClickListener positiveButtonListener;
    public CharSequence negativeButtonText;
    public DialogInterface.OnClickListener negativeButtonListener;
    public CharSequence neutralButtonText;
    public DialogInterface.OnClickListener neutralButtonListener;
    public boolean cancelable = true;
    public DialogInterface.OnCancelListener onCancelListener;
    public DialogInterface.OnDismissListener onDismissListener;

    public DialogParams(Context context) {
        this.context = context;
    }
}

package dialogs;

import android.content.Context;

import alerts.MessageDialogParams;

/**
 * Stand-in: AndroidX AlertController.AlertParams as the builder creates it (see
 * app.actionmode.DialogParams), so that it is each of the params' other names.
 */
public class AlertDialogParams extends MessageDialogParams {
    public AlertDialogParams(Context context) {
        super(context);
    }
}

package alerts;

import android.content.Context;

import ui.DialogParams;

/** Stand-in: AndroidX AlertController.AlertParams under another name (see app.actionmode.DialogParams). */
public class MessageDialogParams extends DialogParams {
    public MessageDialogParams(Context context) {
        super(context);
    }
}

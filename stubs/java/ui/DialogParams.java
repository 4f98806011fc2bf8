package ui;

import android.content.Context;

import app.actionmode.AlertParams;

/** Stand-in: AndroidX AlertController.AlertParams under another name (see app.actionmode.DialogParams). */
public class DialogParams extends AlertParams {
    public DialogParams(Context context) {
        super(context);
    }
}

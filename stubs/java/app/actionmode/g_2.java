package app.actionmode;

import android.content.Context;

import alerts.MessageDialogParams;

/**
 * Stand-in: AndroidX AlertController.AlertParams under its merged name, the one the builder
 * creates (see DialogParams); f is the message under that name, used when message is unset.
 */
public class g_2 extends MessageDialogParams {
    public CharSequence f;

    public g_2(Context context) {
        super(context);
    }
}

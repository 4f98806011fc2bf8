package app.actionmode;

import android.content.Context;

/** Stand-in: AndroidX AlertController.AlertParams under another name (see DialogParams). */
public class AlertParams extends DialogParams {
    public AlertParams(Context context) {
        super(context);
    }
}

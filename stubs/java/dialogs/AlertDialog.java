package dialogs;

import android.content.Context;

import alerts.MessageDialog;

/** Stand-in: AndroidX AlertDialog as the builder creates it (see compat.MessageDialog). */
public class AlertDialog extends MessageDialog {
    public AlertDialog(Context context) {
        super(context);
    }
}

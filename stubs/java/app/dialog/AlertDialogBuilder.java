package app.dialog;

import android.content.Context;

/** Stand-in: AndroidX AlertDialog.Builder under another name (see dialogs.AlertDialogBuilder). */
public class AlertDialogBuilder extends dialogs.AlertDialogBuilder {
    public AlertDialogBuilder(Context context) {
        super(context);
    }
}

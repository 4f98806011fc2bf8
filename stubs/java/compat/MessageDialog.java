package compat;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;

import app.actionmode.AlertController;

/**
 * Stand-in for AndroidX AlertDialog, on the framework AlertDialog: title, message (the view
 * android.R.id.message), three buttons, cancel and dismiss listeners. alertController holds the
 * buttons once the dialog is shown. Its other names are the subclasses alerts.MessageDialog and
 * dialogs.AlertDialog.
 */
public class MessageDialog extends AlertDialog {
    public final AlertController alertController = new AlertController();

    public MessageDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        alertController.positiveButton = getButton(BUTTON_POSITIVE);
        alertController.negativeButton = getButton(BUTTON_NEGATIVE);
    }
}

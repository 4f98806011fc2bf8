package app.actionmode;

import android.content.Context;

import alerts.MessageDialog;

/** Stand-in: AndroidX AlertDialog under its merged name, the one the builder creates (see compat.MessageDialog). */
public class j_2 extends MessageDialog {
    public j_2(Context context) {
        super(context);
    }
}

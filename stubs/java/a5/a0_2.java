package a5;

import android.content.Context;

import app.actionmode.g_2;
import app.actionmode.j_2;

import dialogs.AlertDialogBuilder;

/** Stand-in: AndroidX AlertDialog.Builder under its merged name: x the params, g() create. */
public class a0_2 extends AlertDialogBuilder {
    public final g_2 x;

    public a0_2(Context context) {
        super(context);
        x = params;
    }

    public j_2 g() {
        return create();
    }
}

package dialogs;

import android.content.Context;

/** Stand-in: AndroidX AlertDialog.Builder under another name (see AlertDialogBuilder). */
public class MessageDialogBuilder extends AlertDialogBuilder {
    public MessageDialogBuilder(Context context) {
        super(context);
    }
}

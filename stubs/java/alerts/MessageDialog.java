package alerts;

import android.content.Context;

/** Stand-in: AndroidX AlertDialog under another name (see compat.MessageDialog). */
public class MessageDialog extends compat.MessageDialog {
    public MessageDialog(Context context) {
        super(context);
    }
}

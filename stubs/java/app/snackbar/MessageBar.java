package app.snackbar;

import android.view.View;

import v6.k_2;

/** Stand-in: Material's Snackbar under another name (see v6.k_2): make, setAnchorView, show. */
public class MessageBar extends k_2 {
    protected MessageBar(View view, CharSequence text) {
        super(view, text);
    }

    public static MessageBar make(View view, CharSequence text) {
        return new MessageBar(view, text);
    }

    public void setAnchorView(View anchor) {
        f(anchor);
    }

    public void show() {
        j();
    }
}

package app.snackbar;

import android.view.View;

import com.google.android.material.snackbar.Snackbar;

/** Stand-in: Material's Snackbar under another name, made by make. */
public class MessageBar extends Snackbar {
    protected MessageBar(View view, CharSequence text) {
        super(view, text);
    }

    public static MessageBar make(View view, CharSequence text) {
        return new MessageBar(view, text);
    }
}

package notices;

import android.view.View;

import com.google.android.material.snackbar.Snackbar;

/** Stand-in: Material's Snackbar under another name, made by create. */
public class Notice extends Snackbar {
    protected Notice(View view, CharSequence text) {
        super(view, text);
    }

    public static Notice create(View view, CharSequence text) {
        return new Notice(view, text);
    }
}

package notices;

import android.view.View;

import v6.k_2;

/** Stand-in: Material's Snackbar under another name (see v6.k_2): create, show. */
public class Notice extends k_2 {
    protected Notice(View view, CharSequence text) {
        super(view, text);
    }

    public static Notice create(View view, CharSequence text) {
        return new Notice(view, text);
    }

    public void show() {
        j();
    }
}

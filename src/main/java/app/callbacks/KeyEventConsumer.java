package app.callbacks;

import android.view.KeyEvent;
import android.view.View;

/** Prevents that a physical keyboard can be used. */
public final class KeyEventConsumer implements View.OnKeyListener {
    @Override
    public final boolean onKey(View v, int keyCode, KeyEvent event) {
        // Returning true consumes every key event, so none reach the view.
        return true;
    }
}

/*
 * Declines every long click by returning false, leaving it unconsumed.
 */
package app.ui;

import android.view.View;

public final class NoOpLongClickListener implements View.OnLongClickListener {
    @Override
    public final boolean onLongClick(View v) {
        return false;
    }
}

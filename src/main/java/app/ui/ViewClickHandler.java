package app.ui;

import android.view.View;

/**
 * Click listener whose behaviour is set once by mode; only mode 0 is treated differently from
 * every other value.
 */
public final class ViewClickHandler implements View.OnClickListener {
    public final int mode;

    public ViewClickHandler(int mode) {
        this.mode = mode;
    }

    // Mode 0 ignores the click; any other mode forwards it to the view.
    @Override
    public final void onClick(View v) {
        switch (mode) {
            case 0:
                return;
            default:
                v.performClick();
                return;
        }
    }

    private final void noOpClick(View v) {
    }
}

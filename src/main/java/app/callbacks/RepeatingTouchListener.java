/*
 * Turns a held key into repeated clicks. A press clicks once and posts this object to run after
 * 400 ms; each run clicks and reposts after 100 ms until release. The same instance is both the
 * touch listener and the posted Runnable, so removeCallbacks(this) cancels its pending repeat.
 */
package app.callbacks;

import android.view.MotionEvent;
import android.view.View;

/**
 * Runs the wrapped click as soon as a key is pressed and then repeatedly while it is held, like a
 * hardware key; releasing or cancelling the touch stops it.
 */
public final class RepeatingTouchListener implements View.OnTouchListener, Runnable {
    public final View.OnClickListener clickListener;
    /**
     * The view pressed last; run clicks and reposts on it.
     */
    public View heldView;

    public RepeatingTouchListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Clears any repeat left from an earlier press before a new one starts.
                view.removeCallbacks(this);
                heldView = view;
                view.setPressed(true);
                clickListener.onClick(view);
                // The first repeat waits longer, so a short tap acts only once.
                view.postDelayed(this, 400L);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                view.removeCallbacks(this);
                view.setPressed(false);
                break;
        }
        // Consumes every event, so the view's own touch handling never runs; clicks come only from
        // clickListener.
        return true;
    }

    @Override
    public final void run() {
        clickListener.onClick(heldView);
        heldView.postDelayed(this, 100L);
    }
}

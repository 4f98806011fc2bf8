/*
 * Click listener dispatching on kind. Kind 1 reruns a JobRunnable of kind 11 with the same target;
 * any other kind does nothing.
 */
package app.callbacks;

import android.view.View;

/** A click listener whose kind picks the job. 1: the consent overlay's button runs the consent step of its BaseActivity again. */
public final class ViewClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public ViewClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        if (kind == 1) {
            new JobRunnable(11, target).run();
        }
    }
}

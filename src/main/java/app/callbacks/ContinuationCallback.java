/*
 * Adapts one object to two callback interfaces. As a completion callback it reveals the info page
 * once the page is drawn. As a task continuation it executes target: it calls target as a Callable
 * for kind 9 and runs it as a Runnable for any other kind.
 */
package app.callbacks;

import android.view.View;

import completion.CompletionCallback;

import de.midario.derivative_calculator.InfoActivity;

import tasks.Continuation;
import tasks.Task;

/**
 * A callback serving several jobs, chosen by kind. 1: the info page's visual-state callback, target
 * the InfoActivity: once the page is drawn, the progress indicator is hidden and the page shown.
 */
public final class ContinuationCallback implements CompletionCallback, Continuation {
    public final int kind;
    public final Object target;

    public ContinuationCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onComplete() {
        // onComplete ignores kind and always casts target to InfoActivity, so this path needs that
        // target.
        InfoActivity activity = (InfoActivity) target;
        activity.binding.progressIndicator.setVisibility(View.INVISIBLE);
        activity.binding.webView.setVisibility(View.VISIBLE);
    }

    /** Kinds 9 and 10: a step of the crash reporter's serial worker (app.task.SerialExecutor): 9 calls target, 10 runs it. */
    @Override
    public final Object then(Task previous) throws Exception {
        if (kind == 9) {
            return ((java.util.concurrent.Callable) target).call();
        }
        ((Runnable) target).run();
        return null;
    }
}

package u5;

import java.util.concurrent.Executor;

/**
 * Stand-in for Play services' Task under its short name (the task of tasks.Task): h() is
 * isSuccessful, e() getException, d() continueWithTask.
 */
public class h_2 extends tasks.Task {
    public boolean h() {
        return isSuccessful();
    }

    public Exception e() {
        return getException();
    }

    /**
     * Runs the continuation on executor once this task is complete; a task it returns is followed,
     * any other value is the new task's result, and an exception it throws fails the new task.
     */
    public o_2 d(Executor executor, a_2 continuation) {
        o_2 next = new o_2();
        whenComplete(executor, () -> {
            Object out;
            try {
                out = continuation.h(this);
            } catch (Exception e) {
                next.setException(e);
                return;
            }
            if (!(out instanceof tasks.Task)) {
                next.setResult(out);
                return;
            }
            tasks.Task followed = (tasks.Task) out;
            followed.whenComplete(Runnable::run, () -> {
                if (followed.getException() != null) {
                    next.setException(followed.getException());
                } else {
                    next.setResult(followed.getResult());
                }
            });
        });
        return next;
    }
}

package tasks;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.concurrent.Executor;

/**
 * Stand-in for Google Play services' Task: the one small real implementation behind CompletedTask
 * and PendingTask. A task completes once, with a result or an exception; listeners
 * are told on the main thread, also when they are added after completion.
 */
public class Task {
    private final Object lock = new Object();
    private final ArrayList<Runnable> waiting = new ArrayList<>();
    private boolean complete;
    private Object result;
    private Exception exception;
    public boolean cancelled;

    public boolean isSuccessful() {
        synchronized (lock) {
            return complete && exception == null && !cancelled;
        }
    }

    public Object getResult() {
        synchronized (lock) {
            if (!complete) {
                throw new IllegalStateException("Task is not yet complete");
            }
            if (exception != null) {
                throw new RuntimeException(exception);
            }
            return result;
        }
    }

    public Exception getException() {
        synchronized (lock) {
            return exception;
        }
    }

    public void setResult(Object value) {
        finish(value, null);
    }

    public void setException(Exception e) {
        finish(null, e);
    }

    private void finish(Object value, Exception e) {
        ArrayList<Runnable> actions;
        synchronized (lock) {
            if (complete) {
                throw new IllegalStateException("Task is already complete");
            }
            complete = true;
            result = value;
            exception = e;
            actions = new ArrayList<>(waiting);
            waiting.clear();
        }
        for (Runnable action : actions) {
            action.run();
        }
    }

    public Task addOnCompleteListener(TaskListener listener) {
        return whenComplete(null, () -> listener.onTaskFinished(this));
    }

    public Task addOnSuccessListener(SuccessListener listener) {
        return whenComplete(null, () -> {
            if (isSuccessful()) {
                listener.onSuccess(result);
            }
        });
    }

    public Task addOnFailureListener(FailureListener listener) {
        return whenComplete(null, () -> {
            Exception e = getException();
            if (e != null) {
                listener.onFailure(e);
            }
        });
    }

    /**
     * Runs the continuation on executor once this task is complete; a task it returns is followed,
     * any other value is the new task's result, and an exception it throws fails the new task.
     */
    public Task continueWithTask(Executor executor, Continuation continuation) {
        Task next = new Task();
        whenComplete(executor, () -> {
            Object out;
            try {
                out = continuation.then(this);
            } catch (Exception e) {
                next.setException(e);
                return;
            }
            if (!(out instanceof Task)) {
                next.setResult(out);
                return;
            }
            Task followed = (Task) out;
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

    /** Runs action on executor (the main thread when null) once this task is complete. */
    public Task whenComplete(Executor executor, Runnable action) {
        Runnable run = () -> {
            if (executor == null) {
                new Handler(Looper.getMainLooper()).post(action);
            } else {
                executor.execute(action);
            }
        };
        boolean now;
        synchronized (lock) {
            now = complete;
            if (!now) {
                waiting.add(run);
            }
        }
        if (now) {
            run.run();
        }
        return this;
    }
}

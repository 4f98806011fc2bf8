package tasks;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.concurrent.Executor;

/**
 * Stand-in for Google Play services' Task: the one small real implementation behind u5.h_2, u5.o_2,
 * CompletedTask and PendingTask. A task completes once, with a result or an exception; listeners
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

package widget;

import java.util.concurrent.atomic.AtomicMarkableReference;

import records.SessionEvent;
import tasks.TaskExecutor;

/**
 * Stand-in for two Crashlytics classes: the user metadata (cachedRef the user id, marked while
 * its write is pending, taskQueue the worker it is written on) and the event writer. It stores
 * and sends nothing.
 */
public class StorageHelper {
    public final AtomicMarkableReference<String> cachedRef = new AtomicMarkableReference<>(null, false);
    public final Object taskQueue = new TaskExecutor();

    /** The pending user-id write: the stand-in keeps the id and clears its mark. */
    public void writeUserId() {
        synchronized (cachedRef) {
            cachedRef.set(cachedRef.getReference(), false);
        }
    }

    /**
     * Empty, so no event is written; Crashlytics persists each event to a file.
     */
    public void writeEvent(Throwable error, Thread thread, String type, SessionEvent event, boolean fatal) {
    }
}

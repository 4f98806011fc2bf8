package tasks;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Stand-in for Crashlytics' background worker: one worker thread for its writes. */
public class TaskExecutor {
    public final ExecutorService worker = Executors.newSingleThreadExecutor();
}

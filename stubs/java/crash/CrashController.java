/*
 * Only Worker does anything: its work runs on one thread, in submission order.
 */
package crash;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import tasks.CompletedTask;
import widget.StorageHelper;

/** Stand-in for Crashlytics' controller (also crash.ReportManager): it records and sends nothing. */
public class CrashController {
    public Session openSession;
    public StorageHelper reporter;
    public StorageHelper storage;
    public final Config config = new Config();
    public final Sender sender = new Sender();
    public final Cache cache = new Cache();

    public void record(String message, Boolean fatal) {
    }

    /** No session is open in the stand-in. */
    public String currentSessionId() {
        return null;
    }

    public static void flushCachedReports(CrashController controller) {
    }

    public static class Config {
        public final Worker executor = new Worker();
    }

    /** Runs submitted work on one background thread; submit's task completes when it has run. */
    public static class Worker implements Executor {
        private final Executor thread = Executors.newSingleThreadExecutor();

        @Override
        public void execute(Runnable runnable) {
            thread.execute(runnable);
        }

        public CompletedTask submit(Runnable runnable) {
            CompletedTask task = new CompletedTask();
            thread.execute(() -> {
                try {
                    runnable.run();
                    task.setResult(null);
                } catch (Exception e) {
                    task.setException(e);
                }
            });
            return task;
        }
    }

    public static class Sender {
        public void send(Executor executor, Object reports) {
        }
    }

    public static class Cache {
        public void clear(Object reports) {
        }
    }
}

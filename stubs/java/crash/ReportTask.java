/*
 * Only stores its arguments, and run ignores all of them.
 */
package crash;

import settings.ExceptionInfo;

/** Stand-in for Crashlytics' fatal-crash write: the stand-in writes and sends nothing. */
public final class ReportTask implements Runnable {
    public final ReportManager manager;
    public final long time;
    public final Throwable error;
    public final Thread thread;
    public final ExceptionInfo info;

    public ReportTask(ReportManager manager, long time, Throwable error, Thread thread, ExceptionInfo info) {
        this.manager = manager;
        this.time = time;
        this.error = error;
        this.thread = thread;
        this.info = info;
    }

    @Override
    public void run() {
    }
}

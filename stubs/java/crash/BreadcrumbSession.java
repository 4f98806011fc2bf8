package crash;

import java.util.concurrent.Executor;

/** Stand-in for Crashlytics' session log: when it started and the writer its breadcrumbs go through. */
public class BreadcrumbSession {
    public long startTime;
    public Writer writer;

    /** The session log's writer and the executor its writes run on. */
    public static class Writer {
        public Executor executor;
    }
}

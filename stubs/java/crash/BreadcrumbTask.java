package crash;

/** Stand-in for Crashlytics' breadcrumb write: the stand-in writes and sends nothing. */
public final class BreadcrumbTask implements Runnable {
    public final BreadcrumbSession session;
    public final long elapsed;
    public final String event;

    public BreadcrumbTask(BreadcrumbSession session, long elapsed, String event, int kind) {
        this.session = session;
        this.elapsed = elapsed;
        this.event = event;
    }

    @Override
    public void run() {
    }
}

package crash;

import java.util.concurrent.atomic.AtomicBoolean;

/** Stand-in for Crashlytics' open session: whether a crash is being handled in it. */
public class Session {
    public final AtomicBoolean inProgress = new AtomicBoolean();
}

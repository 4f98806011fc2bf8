package records;

import java.util.Map;

/** Stand-in for Crashlytics' event metadata: session id, time in seconds and custom keys. */
public final class SessionEvent {
    public final String sessionId;
    public final long timestamp;
    public final Map keys;

    public SessionEvent(String sessionId, long timestamp, Map keys) {
        this.sessionId = sessionId;
        this.timestamp = timestamp;
        this.keys = keys;
    }
}

package dispatch;

import android.os.Bundle;

/** Stand-in for the measurement SDK's event logging task: it sends nothing. */
public final class LogEventTask implements Runnable {
    public final Object logger;
    public final String appId;
    public final String eventName;
    public final Bundle params;

    public LogEventTask(Object logger, String appId, String eventName, Bundle params) {
        this.logger = logger;
        this.appId = appId;
        this.eventName = eventName;
        this.params = params;
    }

    @Override
    public void run() {
    }
}

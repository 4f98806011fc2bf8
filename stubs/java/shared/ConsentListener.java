package shared;

import android.os.Bundle;

/** Stand-in for the measurement SDK's event logger interface. */
public interface ConsentListener {
    void logEvent(String appId, String eventName, Bundle params);
}

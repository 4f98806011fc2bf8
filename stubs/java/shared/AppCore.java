package shared;

import android.os.Handler;
import android.os.Looper;

/** Stand-in for the measurement SDK's core: its services and the handler its work is posted to. */
public class AppCore {
    public Services services;

    public Handler executor() {
        return new Handler(Looper.getMainLooper());
    }
}

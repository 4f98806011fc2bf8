package signals;

import android.content.Context;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

/** Stand-in for the Mobile Ads SDK's signal generator state (called members only); the stand-in collects no signals. */
public final class SignalState {
    public final Context adContext;
    public final AtomicInteger attemptCounter = new AtomicInteger();
    public final AtomicBoolean initialized = new AtomicBoolean();

    public SignalState(Context adContext) {
        this.adContext = adContext;
    }

    /** Starts the signal WebView again: the stand-in has none. */
    public void restartWebView() {
    }
}

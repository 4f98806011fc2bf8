package handlers;

import android.os.Handler;
import android.os.Looper;

/** Stand-in for AndroidX's HandlerCompat.createAsync. */
public final class HandlerFactory {
    public static Handler create(Looper looper) {
        // Handler.createAsync needs API 28, while HandlerCompat.createAsync falls back to a plain
        // Handler on older releases.
        return Handler.createAsync(looper);
    }
}

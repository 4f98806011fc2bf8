package app.task;

import aa.h_2;

import android.os.Build;
import android.os.Looper;

public final class ThreadUtils {
    // Returns true when the caller is not running on the main thread.
    public static final boolean isNotMainThread(ThreadUtils threadUtils) {
        // isCurrentThread needs API 23; below that the main looper is compared with
        // Looper.myLooper().
        if (Build.VERSION.SDK_INT >= 23) {
            return !Looper.getMainLooper().isCurrentThread();
        }
        return !h_2.a(Looper.getMainLooper(), Looper.myLooper());
    }
}

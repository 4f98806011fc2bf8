package app.task;

import android.os.Build;
import android.os.Looper;

import kotlin.jvm.internal.Intrinsics;

public final class ThreadUtils {
    // Returns true when the caller is not running on the main thread.
    public static final boolean isNotMainThread(ThreadUtils threadUtils) {
        // isCurrentThread needs API 23; below that the main looper is compared with
        // Looper.myLooper().
        if (Build.VERSION.SDK_INT >= 23) {
            return !Looper.getMainLooper().isCurrentThread();
        }
        return !Intrinsics.areEqual(Looper.getMainLooper(), Looper.myLooper());
    }
}

package windows;

import android.view.Window;

/** Stand-in for AndroidX WindowCompat (called members only). */
public final class WindowInsetsHelper {
    /**
     * Calls the API 30 Window method directly; WindowCompat also handles older versions.
     */
    public static void setDecorFitsSystemWindows(Window window, boolean decorFitsSystemWindows) {
        window.setDecorFitsSystemWindows(decorFitsSystemWindows);
    }
}

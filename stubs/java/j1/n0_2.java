package j1;

import android.util.Log;

/** Stand-in for AndroidX's FragmentManager (merged library code only): K is isLoggingEnabled, p dispatches an item. */
public class n0_2 {
    public static boolean K(int level) {
        return Log.isLoggable("FragmentManager", level);
    }

    /** No fragment handles the item in the stand-in. */
    public boolean p() {
        return false;
    }
}

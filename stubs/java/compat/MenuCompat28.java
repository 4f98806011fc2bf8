package compat;

import android.view.Menu;

/** Stand-in for AndroidX MenuCompat's API 28 helper: group dividers on a framework menu. */
public class MenuCompat28 {
    public static void setGroupDividerEnabled(Menu menu) {
        // The dividers are always enabled; AndroidX takes an enabled flag.
        menu.setGroupDividerEnabled(true);
    }
}

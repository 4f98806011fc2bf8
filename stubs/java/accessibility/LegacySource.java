package accessibility;

import android.view.accessibility.AccessibilityNodeProvider;

/** Stand-in for AndroidX's node provider below API 26: wraps its compat provider. */
public class LegacySource extends AccessibilityNodeProvider {
    public final Object compat;

    public LegacySource(Object compat) {
        this.compat = compat;
    }
}

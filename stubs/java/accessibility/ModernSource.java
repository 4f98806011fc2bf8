package accessibility;

import android.view.accessibility.AccessibilityNodeProvider;

/** Stand-in for AndroidX's node provider from API 26: wraps its compat provider. */
public class ModernSource extends AccessibilityNodeProvider {
    public final Object compat;

    public ModernSource(Object compat) {
        this.compat = compat;
    }
}

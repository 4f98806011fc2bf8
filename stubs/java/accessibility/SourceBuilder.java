package accessibility;

import android.view.View;

/** Stand-in for AndroidX's AccessibilityViewCommand. */
public interface SourceBuilder {
    boolean advancePager(View view);
}

package androidx.preference;

import android.content.Context;
import android.util.AttributeSet;

/** Stand-in for AndroidX PreferenceScreen: the root of res/xml/preferences. */
public class PreferenceScreen extends PreferenceGroup {
    public PreferenceScreen(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

package androidx.preference;

import android.content.Context;
import android.util.AttributeSet;

import java.util.ArrayList;

/** Stand-in for AndroidX PreferenceGroup (called members only): a preference holding others. */
public class PreferenceGroup extends Preference {
    public final ArrayList<Preference> children = new ArrayList<>();

    public PreferenceGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Finds the preference with the key, at any depth, or null. */
    public Preference findPreference(String key) {
        // Unlike AndroidX, the group's own key is not matched, and a null key throws
        // NullPointerException rather than IllegalArgumentException.
        for (Preference child : children) {
            if (key.equals(child.key)) return child;
            if (child instanceof PreferenceGroup) {
                Preference found = ((PreferenceGroup) child).findPreference(key);
                if (found != null) return found;
            }
        }
        return null;
    }

    @Override
    public void onAttachedToHierarchy(PreferenceManager manager) {
        super.onAttachedToHierarchy(manager);
        for (Preference child : children) {
            child.onAttachedToHierarchy(manager);
        }
    }

    @Override
    public void onDetached() {
        super.onDetached();
        for (Preference child : children) {
            child.onDetached();
        }
    }
}

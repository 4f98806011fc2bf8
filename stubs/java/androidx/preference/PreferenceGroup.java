package androidx.preference;

import android.content.Context;
import android.util.AttributeSet;

import java.util.ArrayList;

import t1.v_2;

/** Stand-in for AndroidX PreferenceGroup (called members only): a preference holding others. */
public class PreferenceGroup extends Preference {
    public final ArrayList<Preference> children = new ArrayList<>();

    public PreferenceGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Finds the preference with the key, at any depth, or null. */
    public Preference x(String key) {
        for (Preference child : children) {
            if (key.equals(child.G)) return child;
            if (child instanceof PreferenceGroup) {
                Preference found = ((PreferenceGroup) child).x(key);
                if (found != null) return found;
            }
        }
        return null;
    }

    @Override
    public void j(v_2 manager) {
        super.j(manager);
        for (Preference child : children) {
            child.j(manager);
        }
    }

    @Override
    public void m() {
        super.m();
        for (Preference child : children) {
            child.m();
        }
    }
}

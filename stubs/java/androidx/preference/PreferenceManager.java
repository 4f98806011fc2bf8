package androidx.preference;

import android.content.Context;
import android.content.SharedPreferences;

import prefs.PreferenceAccess;

/**
 * Stand-in for AndroidX PreferenceManager (called members only): the default SharedPreferences the
 * preferences keep their values in, and the screen shown.
 */
public class PreferenceManager {
    public final Context context;
    /** The editor that collects the writes while noCommit is set. */
    public SharedPreferences.Editor editor;
    /** Set while the XML is inflated: writes wait in editor until the caller applies it. */
    public boolean noCommit;
    /** The screen shown. */
    public PreferenceScreen preferenceScreen;

    public PreferenceManager(Context context) {
        this.context = context;
    }

    /** The default SharedPreferences name (prefs.PreferenceAccess.getDefaultName). */
    public static String getDefaultSharedPreferencesName(Context context) {
        return PreferenceAccess.getDefaultName(context);
    }

    public SharedPreferences getSharedPreferences() {
        // This always returns the default store, whereas AndroidX returns the store for the name
        // and mode set on the manager.
        return PreferenceAccess.getDefault(context);
    }

    public SharedPreferences.Editor editor() {
        if (!noCommit) return getSharedPreferences().edit();
        if (editor == null) {
            editor = getSharedPreferences().edit();
        }
        return editor;
    }

    /** Applies the editor's writes unless they wait for the collecting editor. */
    public void commit(SharedPreferences.Editor editor) {
        if (!noCommit) {
            editor.apply();
        }
    }
}

package t1;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.preference.PreferenceScreen;

import prefs.PreferenceAccess;

/**
 * Stand-in for AndroidX PreferenceManager (called members only): the default SharedPreferences the
 * preferences keep their values in, and the screen shown.
 */
public class v_2 {
    public final Context context;
    /** The editor that collects the writes while e is set. */
    public SharedPreferences.Editor d;
    /** Set while the XML is inflated: writes wait in d until the caller applies it. */
    public boolean e;
    /** The screen shown. */
    public PreferenceScreen g;

    public v_2(Context context) {
        this.context = context;
    }

    /** The default SharedPreferences name (prefs.PreferenceAccess.getDefaultName). */
    public static String b(Context context) {
        return PreferenceAccess.getDefaultName(context);
    }

    public SharedPreferences getSharedPreferences() {
        return PreferenceAccess.getDefault(context);
    }

    public SharedPreferences.Editor editor() {
        if (!e) return getSharedPreferences().edit();
        if (d == null) {
            d = getSharedPreferences().edit();
        }
        return d;
    }

    /** Applies the editor's writes unless they wait for d. */
    public void commit(SharedPreferences.Editor editor) {
        if (!e) {
            editor.apply();
        }
    }
}

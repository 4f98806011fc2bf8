package prefs;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Stand-in for the AndroidX preference library's default-preferences helpers (called members only). The one
 * implementation; preferences.PreferenceNames, preference.PreferenceNames, app.preference.PreferenceNames and
 * androidx.preference.PreferenceManager.getDefaultSharedPreferencesName are the same helpers under other names.
 */
public class PreferenceAccess {
    /** The name of the default SharedPreferences file: package name + "_preferences". */
    public static String getDefaultName(Context context) {
        return context.getPackageName() + "_preferences";
    }

    public static SharedPreferences getDefault(Context context) {
        return context.getSharedPreferences(getDefaultName(context), Context.MODE_PRIVATE);
    }
}

package preferences;

import android.content.Context;

import prefs.PreferenceAccess;

/** Stand-in: prefs.PreferenceAccess under another name (getDefaultName inherited). */
public class PreferenceNames extends PreferenceAccess {
    public static String getDefaultSharedPreferencesName(Context context) {
        return getDefaultName(context);
    }
}

package consent;

import android.app.Application;
import android.content.SharedPreferences;

import java.util.Set;

/** Stand-in for the consent SDK's helper for the values it writes to the app's default preferences. */
public final class StoredValues {
    public static void remove(Application application, Set<String> keys) {
        SharedPreferences.Editor editor = application.getSharedPreferences(application.getPackageName() + "_preferences", 0).edit();
        for (String key : keys) {
            editor.remove(key);
        }
        editor.commit();
    }
}

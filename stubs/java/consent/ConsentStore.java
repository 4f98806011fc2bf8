package consent;

import android.app.Application;
import android.content.SharedPreferences;

import java.util.Collections;
import java.util.HashSet;

/** Stand-in for the consent SDK's storage: its own preferences and the keys it wrote to the app's default ones. */
public final class ConsentStore {
    public final Application application;
    public final SharedPreferences preferences;
    public final HashSet<String> writtenKeys;

    public ConsentStore(Application application) {
        this.application = application;
        preferences = application.getSharedPreferences("consent_sdk", 0);
        writtenKeys = new HashSet<>(preferences.getStringSet("written_values", Collections.emptySet()));
    }
}

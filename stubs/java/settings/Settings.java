package settings;

import org.json.JSONObject;

/** Stand-in for Crashlytics' Settings: holds the settings JSON it was read from. */
public final class Settings {
    public final JSONObject json;

    public Settings(JSONObject json) {
        this.json = json;
    }
}

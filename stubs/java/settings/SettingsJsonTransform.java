package settings;

import org.json.JSONObject;

/** Stand-in for Crashlytics' SettingsJsonTransform: turns the cached settings JSON into settings. */
public interface SettingsJsonTransform {
    Settings buildFromJson(CurrentTimeProvider clock, JSONObject json);
}

package settings;

import org.json.JSONObject;

/**
 * Stand-in for Crashlytics' SettingsJsonTransform: turns the cached settings JSON into settings.
 * The stand-in's settings keep the JSON as it is, so every transform builds them alike.
 */
public interface SettingsJsonTransform {
    default Settings buildFromJson(CurrentTimeProvider clock, JSONObject json) {
        return new Settings(json);
    }
}

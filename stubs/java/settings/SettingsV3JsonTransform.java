package settings;

import org.json.JSONObject;

/** Stand-in for Crashlytics' settings transform of the current settings format. */
public final class SettingsV3JsonTransform implements SettingsJsonTransform {
    @Override
    public Settings buildFromJson(CurrentTimeProvider clock, JSONObject json) {
        return new Settings(json);
    }
}

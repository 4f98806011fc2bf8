package settings;

import org.json.JSONObject;

/** Stand-in for Crashlytics' default settings transform. */
public final class DefaultSettingsJsonTransform implements SettingsJsonTransform {
    @Override
    public Settings buildFromJson(CurrentTimeProvider clock, JSONObject json) {
        return new Settings(json);
    }
}

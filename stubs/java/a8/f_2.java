package a8;

import org.json.JSONObject;

/** Stand-in for Crashlytics' SettingsJsonTransform: turns the cached settings JSON into settings. */
public interface f_2 {
    c_2 c(r5.d0_2 clock, JSONObject json);
}

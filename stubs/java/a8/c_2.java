package a8;

import org.json.JSONObject;

/** Stand-in for Crashlytics' Settings: holds the settings JSON it was read from. */
public final class c_2 {
    public final JSONObject json;

    public c_2(JSONObject json) {
        this.json = json;
    }
}

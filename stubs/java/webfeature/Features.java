/*
 * Maps feature names to framework SDK levels at class load; byName must initialize before any add
 * call.
 */
package webfeature;

import java.util.HashMap;

/** Stand-in for AndroidX WebKit's internal feature list: the features the app asks about, by name. */
public class Features {
    public static final HashMap<String, Feature> byName = new HashMap<>();
    public static final Feature errorCode = add("WEB_RESOURCE_ERROR_GET_CODE", 23),
            errorDescription = add("WEB_RESOURCE_ERROR_GET_DESCRIPTION", 23),
            requestedWithHeaderAllowList = add("REQUESTED_WITH_HEADER_ALLOW_LIST", 0);

    static {
        add("RECEIVE_HTTP_ERROR", 23);
        add("VISUAL_STATE_CALLBACK", 23);
        add("OFF_SCREEN_PRERASTER", 23);
    }

    static Feature add(String name, int frameworkSdk) {
        Feature feature = new Feature(frameworkSdk);
        byName.put(name, feature);
        return feature;
    }

    public static UnsupportedOperationException unsupported() {
        return new UnsupportedOperationException("Supported neither by the framework WebView nor by its support-library glue");
    }
}

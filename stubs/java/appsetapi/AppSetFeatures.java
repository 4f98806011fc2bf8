package appsetapi;

import feature.Feature;

/** Stand-in for the app set ID API's features. */
public final class AppSetFeatures {
    public static final Feature ID = new Feature("app_set_id", 1);
    public static final Feature[] ALL = {ID};
}

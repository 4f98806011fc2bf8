package settings;

/** Stand-in for Crashlytics' default settings transform. */
public final class DefaultSettingsJsonTransform implements SettingsJsonTransform {
}

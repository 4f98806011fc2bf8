package settings;

/** Stand-in for Crashlytics' settings transform of the current settings format. */
public final class SettingsV3JsonTransform implements SettingsJsonTransform {
}

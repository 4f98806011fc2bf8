package settings;

/** Stand-in for Crashlytics' app settings. */
public class AppSettings {
}

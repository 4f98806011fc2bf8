package settings;

/** Stand-in for Crashlytics' CurrentTimeProvider. */
public class CurrentTimeProvider {
}

package settings;

/** Stand-in for Crashlytics' settings provider handed to the crash handler. */
public class ExceptionInfo {
}

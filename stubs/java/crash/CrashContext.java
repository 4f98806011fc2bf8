package crash;

/** Stand-in for Crashlytics' core: its controller. */
public class CrashContext {
    public CrashController controller;
}

package crash;

/** Stand-in for Crashlytics' controller under another name (see CrashController). */
public class ReportManager extends CrashController {
}

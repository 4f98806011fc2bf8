package crash;

/** Stand-in for Crashlytics' startup step: the controller whose cached reports it sends. */
public class ReportStartup {
    public Object manager;
}

package crash;

/** Stand-in for Crashlytics' breadcrumb handler: the session breadcrumbs are written to. */
public class Breadcrumbs {
    public BreadcrumbSession session;
}

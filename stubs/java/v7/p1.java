package v7;

/** Stand-in for Crashlytics' application exit info. */
public class p1 {
}

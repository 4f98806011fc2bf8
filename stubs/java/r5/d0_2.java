package r5;

/** Stand-in for Crashlytics' CurrentTimeProvider. */
public class d0_2 {
}

package analytics;

import collect.ReadOnlySet;

/** Stand-in for the analytics connector's constants: the stand-in excludes no event. */
public final class AnalyticsConstants {
    public static final ReadOnlySet EXCLUDED_EVENTS = new ReadOnlySet();
}

package common;

/** Stand-in for the measurement connector's event name mapping (no names are mapped by the stand-in). */
public final class EventNames {
    public static final String[] SOURCE_NAMES = {};
    public static final String[] TARGET_NAMES = {};

    /** The target name at the index of name among the sources, or null. */
    public static String lookup(String name, String[] sources, String[] targets) {
        for (int i = 0; i < Math.min(sources.length, targets.length); i++) {
            if (sources[i].equals(name)) {
                return targets[i];
            }
        }
        return null;
    }
}

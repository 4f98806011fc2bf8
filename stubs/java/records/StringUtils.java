package records;

/** Stand-in for Crashlytics' key sanitizer: cuts a string to at most max characters. */
public final class StringUtils {
    public static String truncate(String value, int max) {
        if (value == null || value.length() <= max) {
            return value;
        }
        return value.substring(0, max);
    }
}

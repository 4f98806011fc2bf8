package v1;

/** Stand-in for the library's string concatenation helper: appends two strings and returns the text. */
public final class a_2 {
    public static String l(StringBuilder sb, String a, String b) {
        return sb.append(a).append(b).toString();
    }
}

package com.google.android.gms.internal.measurement;

/** Stand-in for the library's string concatenation helpers. */
public final class a6_2 {
    public static String l(String a, String b) {
        return a + b;
    }

    public static String m(String a, String b, String c) {
        return a + b + c;
    }

    public static StringBuilder p(String a, String b, String c) {
        return new StringBuilder(a).append(b).append(c);
    }
}

package l5;

/** Stand-in for a Play services parcel helper's flag. */
public final class a_2 {
    public static int a;
}

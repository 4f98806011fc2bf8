package api;

/** Stand-in for Play services' Api.ApiOptions. */
public final class Options {
    public static final Options NONE = new Options();
}

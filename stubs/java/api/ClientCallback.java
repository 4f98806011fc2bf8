package api;

/** Stand-in for Play services' ConnectionCallbacks. */
public interface ClientCallback {
}

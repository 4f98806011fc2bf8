package api;

/** Stand-in for Play services' OnConnectionFailedListener. */
public interface ClientErrorListener {
}

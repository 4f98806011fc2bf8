package d7;

/** Stand-in for Play services' RemoteCall: accept runs the call on the client and completes the source. */
public interface b_2 {
    void accept(Object client, Object source);
}

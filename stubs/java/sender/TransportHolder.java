package sender;

/** Stand-in for Crashlytics' data transport sender: its transport context. */
public class TransportHolder {
    public Object context;
}

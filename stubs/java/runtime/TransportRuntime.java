package runtime;

/** Stand-in for datatransport's runtime: its uploader sends nothing. */
public final class TransportRuntime {
    private static final TransportRuntime INSTANCE = new TransportRuntime();
    public final Uploader uploader = new Uploader();

    public static TransportRuntime getInstance() {
        return INSTANCE;
    }

    public static final class Uploader {
        public void upload(TransportContext context, int attempt) {
        }
    }
}

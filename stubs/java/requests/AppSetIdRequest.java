package requests;

/** Stand-in for the app set ID remote call's runner. */
public final class AppSetIdRequest {
    public final Object client;

    public AppSetIdRequest(Object client) {
        this.client = client;
    }
}

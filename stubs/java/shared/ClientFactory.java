package shared;

/** Stand-in for a Play services client factory (app set ID client). */
public final class ClientFactory {
    public final int kind;

    public ClientFactory(int kind) {
        this.kind = kind;
    }
}

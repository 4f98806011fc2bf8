package shared;

/** Stand-in for a Play services connection factory (app set ID client). */
public final class ConnectionFactory {
    public final int kind;

    public ConnectionFactory(int kind) {
        this.kind = kind;
    }
}

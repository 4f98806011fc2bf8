package builders;

/** Stand-in for Play services' Api.AbstractClientBuilder. */
public final class ClientBuilder {
    public final int kind;

    public ClientBuilder(int kind) {
        this.kind = kind;
    }
}

package common;

/** Stand-in for Play services' Api.ClientKey. */
public final class ClientKey {
    public final int kind;

    public ClientKey(int kind) {
        this.kind = kind;
    }
}

package factory;

/** Stand-in for a library multi-kind factory. */
public final class Factory {
    public final int kind;

    public Factory(int kind) {
        this.kind = kind;
    }
}

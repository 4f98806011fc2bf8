package o0;

/** Stand-in for a library multi-kind class; kind 21 is Play services' CancellationTokenSource, x its token. */
public class c_2 {
    public final int kind;
    public final Object x;

    public c_2(int kind) {
        this.kind = kind;
        this.x = kind == 21 ? new o4.e_2() : null;
    }
}

package g3;

/** Stand-in for a library multi-kind component. */
public class f_2 {
    public final int kind;
    public final Object target;

    public f_2(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }
}

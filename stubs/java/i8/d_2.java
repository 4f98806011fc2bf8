package i8;

/** Stand-in for Firebase's JSON encoder config: a object encoders, b value encoders, c fallback, d ignore nulls. */
public class d_2 {
    public Object a;
    public Object b;
    public Object c;
    public boolean d;
}

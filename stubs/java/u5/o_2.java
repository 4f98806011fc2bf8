package u5;

/** Stand-in for Play services' task implementation under its short name: k() setException, d cancelled. */
public class o_2 extends h_2 {
    public boolean d;

    public void k(Exception e) {
        setException(e);
    }
}

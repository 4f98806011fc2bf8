package j1;

/** Stand-in for a fragment menu provider entry: a is the fragment manager asked about item selection. */
public class g0_2 {
    public n0_2 a;
}

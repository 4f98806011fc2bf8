package k4;

/** Stand-in for the Mobile Ads SDK's ad load callback: b on failure, d with the loaded ad. */
public abstract class b_2 {
    public abstract void b(z3.k_2 error);

    public abstract void d(Object ad);
}

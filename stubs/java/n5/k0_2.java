package n5;

/** Stand-in for a UMP consent SDK provider holder: w is the application. */
public class k0_2 {
    public Object w;
}

package n5;

/** Stand-in for a UMP consent SDK value listener. */
public interface j0_2 {
    void d(i value);
}

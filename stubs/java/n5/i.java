package n5;

/** Stand-in for a UMP consent SDK value. */
public class i {
}

package n5;

/** Stand-in for a UMP consent SDK provider. */
public interface l0_2 {
    Object a();
}

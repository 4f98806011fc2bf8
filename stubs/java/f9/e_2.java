package f9;

/** Stand-in for a library callback interface (type only). */
public interface e_2 {
}

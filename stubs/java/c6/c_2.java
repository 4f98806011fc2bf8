package c6;

/** Stand-in for a library callback interface (type only). */
public interface c_2 {
}

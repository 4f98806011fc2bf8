package inject;

/** Stand-in for Firebase's Provider: get() is its value. */
public interface ResultRef {
    Object get();
}

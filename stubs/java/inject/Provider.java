package inject;

/** Stand-in for Firebase's deferred handler: told the provided result. */
public interface Provider {
    void handle(ResultRef result);
}

package b7;

/** Stand-in for ReLinker's MissingLibraryException. */
public final class m_2 extends RuntimeException {
    public m_2(String message) {
        super(message);
    }
}

package a2;

/** Stand-in for AndroidX ProfileInstaller's DiagnosticsCallback: j a diagnostic, k a result code. */
public interface e_2 {
    void j();

    void k(int code, Object data);
}

package p7;

import java.io.File;

/** Stand-in for Crashlytics' NativeSessionFileProvider. */
public interface f_2 {
    File b();

    File c();

    File f();

    v7.p1 g();

    File m();

    File s();

    File v();
}

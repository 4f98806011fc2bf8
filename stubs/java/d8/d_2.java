package d8;

import java.io.File;

import appset.g_2;

/** Stand-in for Crashlytics' native session files: a the exit info holder, b-f the session's files. */
public class d_2 {
    public g_2 a;
    public File b;
    public File c;
    public File d;
    public File e;
    public File f;
}

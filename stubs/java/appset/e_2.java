package appset;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.util.HashSet;
import java.util.Locale;

/**
 * Stand-in for ReLinker's loader instance (kind 14, the one Application uses): x holds the names
 * loaded through it, y is the linker (t6.f_2), z the APK extractor (l8.d_2); z(...) logs a step,
 * v(context) is the library's file in the app's private "lib" folder.
 */
public final class e_2 {
    public final int kind;
    public final Object x = new HashSet<String>();
    public final Object y = new t6.f_2(14);
    public final Object z = new l8.d_2(14);

    public e_2(int kind) {
        this.kind = kind;
    }

    public static void z(String format, Object... args) {
        Log.d("ReLinker", String.format(Locale.US, format, args));
    }

    public File v(Context context) {
        return new File(context.getDir("lib", 0), System.mapLibraryName("native-110"));
    }
}

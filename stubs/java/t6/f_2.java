package t6;

import org.json.JSONObject;

/** Stand-in for a library multi-kind class: kind 14 ReLinker's system linker, kind 4 Crashlytics' settings transform. */
public final class f_2 implements a8.f_2 {
    public final int kind;

    public f_2(int kind) {
        this.kind = kind;
    }

    @Override
    public a8.c_2 c(r5.d0_2 clock, JSONObject json) {
        return new a8.c_2(json);
    }
}

package n;

import android.content.Context;

/** Stand-in for AppCompat's MenuBuilder under its short name (see menu.MenuBuilder). */
public class l_2 extends menu.MenuBuilder {
    public l_2(Context context) {
        super(context);
    }
}

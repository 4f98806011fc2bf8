package n;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;

/** Stand-in for AppCompat's CascadingMenuPopup: B its handler, D its shown menus (n.e_2). */
public class f_2 {
    public final Handler B = new Handler(Looper.getMainLooper());
    public final ArrayList D = new ArrayList();
}

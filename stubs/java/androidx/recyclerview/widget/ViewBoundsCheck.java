package androidx.recyclerview.widget;

import android.view.View;

/** Stand-in for RecyclerView's ViewBoundsCheck (called members only). */
public class ViewBoundsCheck {
    /** The callback under its merged member names. */
    public interface Callback {
        int i();

        int l(View view);

        View p(int index);

        int r();

        int u(View view);
    }
}

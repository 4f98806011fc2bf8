package c2;

import android.view.View;

/** Stand-in for RecyclerView's ViewBoundsCheck.Callback. */
public interface o1_2 {
    int i();

    int l(View view);

    View p(int index);

    int r();

    int u(View view);
}

package c2;

import android.view.View;

/** Stand-in for RecyclerView's LayoutManager (never created): n width, E/F paddings, u(i) child. */
public class o0_2 {
    public int n;

    public int E() {
        return 0;
    }

    public int F() {
        return 0;
    }

    public View u(int index) {
        return null;
    }
}

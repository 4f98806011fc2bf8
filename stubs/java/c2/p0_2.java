package c2;

import android.graphics.Rect;
import android.view.ViewGroup;

/** Stand-in for RecyclerView's LayoutParams: b holds the item decoration insets. */
public class p0_2 extends ViewGroup.MarginLayoutParams {
    public final Rect b = new Rect();

    public p0_2(int width, int height) {
        super(width, height);
    }
}

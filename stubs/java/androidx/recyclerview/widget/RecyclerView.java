package androidx.recyclerview.widget;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

/** Stand-in for the RecyclerView types the code names (called members only); no RecyclerView is made. */
public class RecyclerView {
    /** Holds the row's view. */
    public static class ViewHolder {
        public final View itemView;

        public ViewHolder(View itemView) {
            this.itemView = itemView;
        }
    }

    /** Never created: the merged bounds-check callback reads its size and children. */
    public static class LayoutManager {
        public int width;

        public int getPaddingLeft() {
            return 0;
        }

        public int getPaddingRight() {
            return 0;
        }

        /**
         * This returns null here, and the padding is zero, whereas a real manager returns its
         * RecyclerView's child and padding.
         */
        public View getChildAt(int index) {
            return null;
        }
    }

    /** decorInsets holds the item decoration insets. */
    public static class LayoutParams extends ViewGroup.MarginLayoutParams {
        public final Rect decorInsets = new Rect();

        public LayoutParams(int width, int height) {
            super(width, height);
        }
    }
}

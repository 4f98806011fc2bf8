package c2;

import android.view.View;

/** Stand-in for RecyclerView.ViewHolder (called members only): holds the row's view. */
public class e1_2 {
    public final View itemView;

    public e1_2(View itemView) {
        this.itemView = itemView;
    }
}

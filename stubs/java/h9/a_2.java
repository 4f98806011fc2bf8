package h9;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Stand-in for FastAdapter's item base (called members only): a row of the licences list with its
 * layout, type, holder and binding. The id distributor (CompositeHandler kind 19) sets a.
 */
public abstract class a_2 {
    /** The item's identifier; -1 until one is assigned. */
    public long a = -1L;

    public abstract int getLayout();

    public abstract int getItemIdViewId();

    public abstract RecyclerView.ViewHolder createViewHolder(View view);

    /** Fills the holder's views; the loader row has nothing to fill. */
    public void bindView(RecyclerView.ViewHolder holder) {
    }
}

/*
 * Plain ViewHolder that keeps only the item view it is given.
 */
package app.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class LoaderViewHolder extends RecyclerView.ViewHolder {
    public LoaderViewHolder(View itemView) {
        super(itemView);
    }
}

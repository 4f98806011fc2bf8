/*
 * Factory for a loader list entry: it supplies the listloader_opensource layout, the
 * loader_item_id view id, and wraps each view in a LoaderViewHolder, which holds no fields.
 */
package app.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import de.midario.derivative_calculator.R;

import items.LoaderFactoryBase;

public final class LoaderOpenSourceFactory extends LoaderFactoryBase {
    @Override
    public final RecyclerView.ViewHolder createViewHolder(View view) {
        return new LoaderViewHolder(view);
    }

    @Override
    public final int getItemIdViewId() {
        return R.id.loader_item_id;
    }

    @Override
    public final int getLayout() {
        return R.layout.listloader_opensource;
    }
}

package app.ui;

import android.view.View;

import c2.e1_2;

import de.midario.derivative_calculator.R;

import items.LoaderFactoryBase;

/**
 * Supplies the listloader_opensource layout, its item id view, and a LoaderViewHolder for each
 * view.
 */
public final class LoaderOpenSourceFactory extends LoaderFactoryBase {
    @Override
    public final e1_2 createViewHolder(View view) {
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

package app.ui;

import android.view.View;

import c2.e1_2;

/**
 * Holder with no fields of its own; it only wraps itemView.
 */
public final class LoaderViewHolder extends e1_2 {
    public LoaderViewHolder(View itemView) {
        super(itemView);
    }
}

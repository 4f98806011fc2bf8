/*
 * Holds references to a card row's views and its tint colours for a RecyclerView. The constructor
 * sets only the item view, so every other field stays null until assigned elsewhere.
 */
package app.ui;

import android.content.res.ColorStateList;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;

public final class CardViewHolder extends RecyclerView.ViewHolder {
    public MaterialCardView card;
    public View footerDivider;
    public View iconView;
    public TextView badgeView;
    public TextView titleView;
    public TextView headline;
    public TextView subtitle;
    public TextView detailView;
    public ColorStateList tintColors;

    public CardViewHolder(View itemView) {
        super(itemView);
    }
}

package app.ui;

import android.content.res.ColorStateList;
import android.view.View;
import android.widget.TextView;

import c2.e1_2;

import com.google.android.material.card.MaterialCardView;

/**
 * Holds the views and tint colours of one card row. The constructor only passes itemView on to the
 * base holder.
 */
public final class CardViewHolder extends e1_2 {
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

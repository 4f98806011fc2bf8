/*
 * Holds a result row's views: title, description, footer, icon, divider, container and three
 * buttons. The constructor sets only the item view, and other fields start null until assigned.
 */
package app.ui;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class ResultViewHolder extends RecyclerView.ViewHolder {
    public View divider;
    public View container;
    public TextView description;
    public TextView footer;
    public ImageView icon;
    public Button primaryButton;
    public Button secondaryButton;
    public Button tertiaryButton;
    public TextView title;

    public ResultViewHolder(View itemView) {
        super(itemView);
    }
}

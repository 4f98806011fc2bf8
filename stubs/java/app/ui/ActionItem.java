package app.ui;

import android.content.Context;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;

import content.ResultData;

import de.midario.derivative_calculator.R;

import dialogs.AlertDialog;
import dialogs.AlertDialogBuilder;

import model.LinkInfo;

/**
 * Stand-in for the licences library's library item (called members only): a card with the
 * library's name, author, version and licence. The author opens the author's website, the card the
 * library's repository or website, the licence its text in a dialog.
 */
public final class ActionItem extends AbstractLoaderFactory {
    public final LinkInfo info;
    public final ResultData config;

    public ActionItem(LinkInfo info, ResultData config) {
        this.info = info;
        this.config = config;
    }

    @Override
    public int getLayout() {
        return R.layout.licenses_card;
    }

    @Override
    public int getItemIdViewId() {
        return R.id.licenses_card;
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(View view) {
        CardViewHolder holder = new CardViewHolder(view);
        holder.card = (MaterialCardView) view;
        holder.titleView = view.findViewById(R.id.licenses_card_name);
        holder.headline = view.findViewById(R.id.licenses_card_author);
        holder.footerDivider = view.findViewById(R.id.licenses_card_divider);
        holder.badgeView = view.findViewById(R.id.licenses_card_version);
        holder.detailView = view.findViewById(R.id.licenses_card_license);
        return holder;
    }

    @Override
    public void bindView(RecyclerView.ViewHolder viewHolder) {
        CardViewHolder holder = (CardViewHolder) viewHolder;
        Context context = holder.itemView.getContext();
        boolean showLicense = Boolean.TRUE.equals(config.showLicense);
        holder.titleView.setText(info.name);
        holder.headline.setText(info.author);
        holder.headline.setVisibility(info.author.isEmpty() ? View.GONE : View.VISIBLE);
        holder.badgeView.setText(info.version);
        holder.badgeView.setVisibility(config.showVersion && !info.version.isEmpty() ? View.VISIBLE : View.GONE);
        holder.detailView.setText(info.licenseName);
        holder.detailView.setVisibility(showLicense ? View.VISIBLE : View.GONE);
        holder.footerDivider.setVisibility(holder.badgeView.getVisibility() == View.VISIBLE || showLicense ? View.VISIBLE : View.GONE);
        listen(holder.headline, context, 0, !info.primaryUrl.isEmpty());
        listen(holder.card, context, 1, !info.fallbackUrl.isEmpty() || !info.defaultUrl.isEmpty());
        listen(holder.detailView, context, 2, showLicense);
    }

    /** Mode as in ActionClickListener; a view with nothing to open ignores its clicks. */
    private void listen(View view, Context context, int mode, boolean active) {
        view.setOnClickListener(active ? new ActionClickListener(this, context, mode) : new ViewClickHandler(0));
        view.setOnLongClickListener(active ? new ActionLongClickListener(this, context, mode) : new NoOpLongClickListener());
    }

    /** Shows the library's licence, its summary and website in a dialog with clickable links. */
    public static void open(Context context, ResultData config, LinkInfo info) {
        AlertDialogBuilder builder = new AlertDialogBuilder(context);
        builder.params.message = Html.fromHtml("<b>" + info.licenseName + "</b><br><br>" + info.licenseText
                + "<br><br><a href=\"" + info.licenseUrl + "\">" + info.licenseUrl + "</a>");
        AlertDialog dialog = builder.create();
        dialog.show();
        TextView message = (TextView) dialog.findViewById(android.R.id.message);
        if (message != null) {
            message.setMovementMethod(LinkMovementMethod.getInstance());
        }
    }
}

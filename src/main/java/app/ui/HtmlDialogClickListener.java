/*
 * Click handler that shows one of three HTML texts from a ResultItem's data in a dialog. Mode 0
 * uses htmlFirst, mode 1 uses htmlSecond, and any other mode uses htmlThird. Each branch parses
 * the HTML into a styled Spanned, sets it as the dialog message, shows the dialog, and then turns
 * on link handling on the message view.
 */
package app.ui;

import android.content.Context;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.TextView;

import content.ResultData;

import dialogs.AlertDialog;
import dialogs.AlertDialogBuilder;

public final class HtmlDialogClickListener implements View.OnClickListener {
    public final Context context;
    public final ResultItem owner;
    public final int mode;

    public HtmlDialogClickListener(ResultItem owner, Context context, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.context = context;
    }

    // Each mode shows another HTML text of the data in a dialog with clickable links.
    @Override
    public final void onClick(View v) {
        switch (mode) {
            case 0:
                Context context = this.context;
                ResultData data = this.owner.data;
                // When the chosen text is null or empty, no dialog is built and the click has no
                // effect.
                if (!TextUtils.isEmpty(data.htmlFirst)) {
                    try {
                        AlertDialogBuilder builder = new AlertDialogBuilder(context);
                        // Html.fromHtml turns the markup into styled spans, including URL spans
                        // for anchor tags, which the movement method later makes clickable.
                        Spanned html = Html.fromHtml(data.htmlFirst);
                        builder.params.message = html;
                        AlertDialog alertDialog = builder.create();
                        alertDialog.show();
                        // The lookup runs after show(). If it returns null, the dialog still shows
                        // the text, but its links do not respond to taps.
                        TextView textView = (TextView) alertDialog.findViewById(android.R.id.message);
                        if (textView != null) {
                            // LinkMovementMethod routes taps on URL spans to their links; without
                            // it the anchors render but do nothing.
                            textView.setMovementMethod(LinkMovementMethod.getInstance());
                        }
                    } catch (Exception ignored) {
                    }
                }
                return;
            case 1:
                Context context2 = this.context;
                ResultData data2 = this.owner.data;
                // Same flow as mode 0, driven by htmlSecond.
                if (!TextUtils.isEmpty(data2.htmlSecond)) {
                    try {
                        AlertDialogBuilder builder2 = new AlertDialogBuilder(context2);
                        Spanned html2 = Html.fromHtml(data2.htmlSecond);
                        builder2.params.message = html2;
                        AlertDialog alertDialog2 = builder2.create();
                        alertDialog2.show();
                        TextView textView2 = (TextView) alertDialog2.findViewById(android.R.id.message);
                        if (textView2 != null) {
                            textView2.setMovementMethod(LinkMovementMethod.getInstance());
                        }
                    } catch (Exception ignored) {
                    }
                }
                return;
            default:
                Context context3 = this.context;
                ResultData data3 = this.owner.data;
                // Every mode other than 0 and 1 lands here and uses htmlThird.
                if (!TextUtils.isEmpty(data3.htmlThird)) {
                    try {
                        AlertDialogBuilder builder3 = new AlertDialogBuilder(context3);
                        Spanned html3 = Html.fromHtml(data3.htmlThird);
                        builder3.params.message = html3;
                        AlertDialog alertDialog3 = builder3.create();
                        alertDialog3.show();
                        TextView textView3 = (TextView) alertDialog3.findViewById(android.R.id.message);
                        if (textView3 != null) {
                            textView3.setMovementMethod(LinkMovementMethod.getInstance());
                        }
                    } catch (Exception ignored) {
                    }
                }
                return;
        }
    }
}

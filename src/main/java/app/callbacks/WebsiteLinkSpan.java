/*
 * Clickable span that opens its url with an ACTION_VIEW intent.
 */
package app.callbacks;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.style.ClickableSpan;
import android.view.View;

/** Opens the website address it covers ("www." + host) over https. */
public final class WebsiteLinkSpan extends ClickableSpan {
    public final Context context;
    public final String url;

    public WebsiteLinkSpan(Context context, String url) {
        this.context = context;
        this.url = url;
    }

    @Override
    public final void onClick(View widget) {
        FormulaUtils.startActivitySafely(context, widget, new Intent(Intent.ACTION_VIEW, Uri.parse("https://" + url)));
    }
}

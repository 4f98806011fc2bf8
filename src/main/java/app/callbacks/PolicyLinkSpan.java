/*
 * Clickable span that, on click, builds a plain-text report from FormulaUtils' static fields and
 * log and offers it to a mail app through an ACTION_SENDTO intent.
 */
package app.callbacks;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.style.ClickableSpan;
import android.view.View;

import de.midario.derivative_calculator.R;

/**
 * The policy phrase of an error message: opens a mail to the developer with what linkifyUrls
 * gathered for it (the website's address, the public address where it was looked up) and the log.
 */
public final class PolicyLinkSpan extends ClickableSpan {
    public final Context context;

    public PolicyLinkSpan(Context context, String policy) {
        this.context = context;
    }

    @Override
    public final void onClick(View widget) {
        // {0} and {1} take the two host fields, and {2} takes the log entries joined one per line.
        // All three are read at click time, so the report shows whatever has been stored by then.
        String report = FormulaUtils.formatMessage("Website address: {0}\nPublic address: {1}\n\n{2}",
                FormulaUtils.resolvedHostName, FormulaUtils.resolvedHostNameAlt, String.join("\n", FormulaUtils.logEntries));
        // The mailto address comes from a string resource, and the app's name is the subject.
        FormulaUtils.startActivitySafely(context, widget, new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + context.getString(R.string.developer_contact)))
                .putExtra(Intent.EXTRA_SUBJECT, context.getString(R.string.app_name)).putExtra(Intent.EXTRA_TEXT, report));
    }
}

/*
 * Resolves the website's host name to an IP address and writes either that address or the caught
 * exception, formatted as an error, into a static FormulaUtils field.
 */
package tasks;

import android.content.Context;

import app.callbacks.FormulaUtils;

import de.midario.derivative_calculator.R;

import java.net.InetAddress;

/**
 * Runs on its own thread for FormulaUtils.linkifyUrls (kind 3): stores the address of the website
 * host in resolvedHostName, or an error text.
 */
public final class ContextTask implements Runnable {
    public final Context context;

    public ContextTask(Context context, int kind) {
        this.context = context;
    }

    @Override
    public final void run() {
        try {
            FormulaUtils.resolvedHostName = InetAddress.getByName("www." + context.getString(R.string.url)).getHostAddress();
        } catch (Exception e) {
            // On any exception the field still gets text, so the report always has something to
            // show.
            FormulaUtils.resolvedHostName = FormulaUtils.formatMessage("(error: {0})", e);
        }
    }
}

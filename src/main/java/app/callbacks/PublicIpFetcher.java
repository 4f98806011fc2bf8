/*
 * Runs one of two tasks, chosen by mode. Mode 0 stores the first line returned by a fixed public
 * IP lookup address in FormulaUtils.resolvedHostNameAlt, or an error text if that fails; other
 * modes only read a static field.
 */
package app.callbacks;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.AlarmManagerSchedulerBroadcastReceiver;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.URL;

public final class PublicIpFetcher implements Runnable {
    public final int mode;

    public PublicIpFetcher(int mode) {
        this.mode = mode;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0: {
                try {
                    URL url = new URL("https://api.ipify.org");
                    // openStream blocks, so mode 0 belongs off the main thread. Any exception ends
                    // in the catch below.
                    FormulaUtils.resolvedHostNameAlt = new BufferedReader(new InputStreamReader(url.openStream())).readLine();
                } catch (Exception e) {
                    FormulaUtils.resolvedHostNameAlt = FormulaUtils.formatMessage("(error: {0})", e);
                }

                break;
            }

            default: {
                // Only reads a static field of the receiver class.
                final int _ignoredValue = AlarmManagerSchedulerBroadcastReceiver.a;

                break;
            }
        }
    }
}

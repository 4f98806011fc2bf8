/*
 * Runs on the UI thread when the output page delivers a result. It clears the pending state,
 * closes any open dialog, shows the result status and stores the parameters string in the view
 * model.
 */
package app.callbacks;

import de.midario.derivative_calculator.OutputActivity;
import de.midario.derivative_calculator.R;

public final class ReceiveResultTask implements Runnable {
    public final OutputPageBridge owner;
    public final String result;
    public final boolean finished;

    public ReceiveResultTask(OutputPageBridge owner, String result, boolean finished) {
        this.owner = owner;
        this.result = result;
        this.finished = finished;
    }

    @Override
    public final void run() {
        OutputActivity activity = (OutputActivity) owner.activity;
        activity.pendingState = 0;
        if (activity.dialog != null) {
            activity.dialog.dismiss();
            activity.dialog = null;
        }
        activity.setStatusText(R.string.output_status_result);
        activity.pageLoaded = !finished;
        String params = result;
        // A null result leaves the parameters stored earlier unchanged.
        if (params != null) {
            activity.viewModel.parameters = params;
        }
    }
}

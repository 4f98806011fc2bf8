/*
 * Runs on the UI thread to report an error raised by the output page: kind 0 handles a submission
 * error and any other kind an Ajax error. Both show an error dialog through
 * OutputActivity.showError and write the raw values with logMessage. The submission branch also
 * logs an error that includes the stored parameters, and it maps the error code to a localized
 * message through OutputActivity.errorStringIds.
 */
package app.callbacks;

import de.midario.derivative_calculator.OutputActivity;
import de.midario.derivative_calculator.R;

import java.util.Objects;

import java.util.Hashtable;

public final class ErrorReportTask implements Runnable {
    public final int kind;
    public final OutputPageBridge bridge;
    public final String error, details;

    public ErrorReportTask(OutputPageBridge bridge, String error, String details, int kind) {
        this.kind = kind;
        this.bridge = bridge;
        this.error = error;
        this.details = details;
    }

    @Override
    public final void run() {
        OutputActivity activity = (OutputActivity) bridge.activity;
        String details = this.details;
        // OutputPageBridge uses kind 0 for onSubmissionError and kind 1 for onAjaxError; in the
        // Ajax case, error and details carry textStatus and errorThrown.
        switch (kind) {
            case 0: {
                String error = this.error;
                String msg = FormulaUtils.toQuotedString(details);
                msg = FormulaUtils.formatMessage("onSubmissionError, error: \"{0}\", details: {1}, parameters: \"{2}\"",
                        error, msg, activity.viewModel.parameters);
                FormulaUtils.logError(activity, msg, null);
                String errorMsg;
                Hashtable<String, Integer> errorStringIds = OutputActivity.errorStringIds;
                // A known code uses its mapped string, with details filled into the string's
                // placeholder when details are present. An unknown code is logged a second time
                // and shown with a generic message that names the code, plus the details if any.
                if (errorStringIds.containsKey(error)) {
                    Integer intId = errorStringIds.get(error);
                    // A Hashtable stores no null values, so after the containsKey check this never
                    // throws.
                    Objects.requireNonNull(intId);
                    int id = intId;
                    errorMsg = activity.getString(id);
                    if (details != null && !details.isEmpty()) {
                        errorMsg = FormulaUtils.formatMessage(errorMsg, details);
                    }
                } else {
                    msg = FormulaUtils.toQuotedString(details);
                    msg = FormulaUtils.formatMessage("Unknown submission error: \"{0}\", details: {1}", error, msg);
                    FormulaUtils.logError(activity, msg, null);
                    if (details == null || details.isEmpty()) {
                        errorMsg = FormulaUtils.formatMessage(activity.getString(R.string.error_unknown_submission), error);
                    } else {
                        errorMsg = FormulaUtils.formatMessage(activity.getString(R.string.error_unknown_submission_details), error, details);
                    }
                }
                activity.showError(activity.getString(R.string.error_title),
                        errorMsg + "\n\n" + FormulaUtils.getWebsiteMessage(activity));
                FormulaUtils.logMessage(FormulaUtils.formatMessage(
                        "Submission error:\nerror = {0}\ndetails = {1}\nparameters = {2}",
                        error, details, activity.viewModel.parameters));
                break;
            }
            default: {
                String textStatus = this.error;
                String errorThrown = details;
                // The thrown-error text is appended after a blank line, but only when it is not
                // empty.
                String additionalInfo = errorThrown.isEmpty() ? "" : "\n\n" + errorThrown;
                activity.showError(activity.getString(R.string.error_title),
                        FormulaUtils.formatMessage(activity.getString(R.string.ajax_error_message), textStatus) + additionalInfo + "\n\n" + FormulaUtils.getPolicyMessage(activity));
                String msg = FormulaUtils.formatMessage("Ajax error:\ntextStatus = {0}\nerrorThrown = {1}",
                        textStatus, errorThrown);
                FormulaUtils.logMessage(msg);
                break;
            }
        }
    }
}

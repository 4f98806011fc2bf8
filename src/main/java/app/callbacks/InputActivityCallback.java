package app.callbacks;

import android.view.View;

import app.showcase.TutorialShowcase;

import completion.CompletionCallback;

import de.midario.derivative_calculator.InputActivity;

import org.json.JSONObject;

/**
 * kind selects what onChanged sends to the page: 0 the cursor position, 3 the expression LaTeX, any
 * other the differentiation operator and order.
 */
public final class InputActivityCallback implements androidx.lifecycle.Observer, CompletionCallback {
    public final int kind;
    public final InputActivity activity;

    public InputActivityCallback(InputActivity act, int kind) {
        this.kind = kind;
        activity = act;
    }

    @Override
    public void onComplete() {
        InputActivity activity = this.activity;
        activity.binding.inputProgressIndicator.setVisibility(View.INVISIBLE);
        activity.binding.inputWebView.setVisibility(View.VISIBLE);
    }

    /**
     * Logs how long it took to step through a showcase.
     * @param showcase the showcase
     */
    public void logTutorialDuration(TutorialShowcase showcase) {
        final InputActivity activity = this.activity;
        // Logs once per run. A tutorialStartTime of 0 means nothing is being timed, and it is set
        // back to 0 after logging. Showcases other than lastShowcase are ignored.
        if (activity.tutorialStartTime != 0 && showcase == activity.lastShowcase) {
            long time = System.currentTimeMillis();
            long elapsed = time - activity.tutorialStartTime;
            activity.tutorialStartTime = 0;
            FormulaUtils.logLongEvent(activity, "tutorial_finish", "duration", elapsed);
        }
    }

    @Override
    public void onChanged(Object value) {
        final InputActivity activity = this.activity;
        switch (kind) {
            case 0: {
                Long cursor = (Long) value;
                // Page updates in this callback are sent only while activity.pageLoaded is false.
                if (!activity.pageLoaded) {
                    activity.runWebAction(null, "setCursorPosition(" + cursor + ")");
                }
                break;
            }
            case 3: {
                String latex = (String) value;
                if (!activity.pageLoaded) {
                    // JSONObject.quote turns the text into a quoted JavaScript string literal with
                    // quotes and backslashes escaped.
                    activity.runWebAction(null, "setExpressionLatex(" + JSONObject.quote(latex) + ")");
                }
                break;
            }
            default: {
                StringBuilder differentiationVar = new StringBuilder("setDifferentiationOperator(");
                String operator = (String) activity.viewModel.variableOfDifferentiation.getValue();
                // Split "name_subscript" into the operator name and its subscript.
                int underscore = operator.indexOf('_');
                // For example, "x_12" gives name "x" and subscript "12", and "t" gives "t" and an
                // empty subscript.
                String name = underscore == -1 ? operator : operator.substring(0, underscore);
                String subscript = underscore == -1 ? "" : operator.substring(underscore + 1);
                // Names found in greekNames become a backslash command; all others stay as they
                // are.
                String command = (String) FormulaUtils.greekNames.get(name);
                if (command != null) {
                    name = "\\".concat(command);
                }
                int subscriptLength = subscript.length();
                // A one-character subscript gets "_" in front. Two or more characters go between "_{"
                // and "}". An empty subscript stays empty.
                if (subscriptLength == 1) {
                    subscript = "_".concat(subscript);
                } else if (subscriptLength >= 2) {
                    subscript = "_{" + subscript + "}";
                }
                // The operator is sent as a quoted string and the order is appended unquoted.
                activity.runWebAction(null,
                        differentiationVar.append(JSONObject.quote(name + subscript)).append(", ")
                                .append(activity.viewModel.orderOfDifferentiation.getValue()).append(")").toString());
                break;
            }
        }
    }
}

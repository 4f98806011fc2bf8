/*
 * Drives InputActivity's options tab and submit path end to end. Each test starts from a set-up
 * activity whose editor page has already reported ready through the "InputActivityJs" bridge, and
 * LaTeX is then fed through that same bridge. submit() taps the button, checks that the evaluated
 * script is "0" and answers its callback, after which the activity either shows a dialog (errors,
 * warnings, hints or a change of variable) or starts OutputActivity. The started intent's extras
 * are then read back and compared with the expected parameter string.
 */
package de.midario.derivative_calculator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;
import android.widget.ArrayAdapter;
import android.widget.CompoundButton;
import android.widget.Spinner;

import androidx.lifecycle.MutableLiveData;

import app.callbacks.InputJavascriptInterface;
import app.callbacks.MainViewModel;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * The options page and the submit path of the input screen, driven as a user and the editor page
 * would: tabs and switches are clicked, the page reports its LaTeX through its bridge, and the
 * submit button's script callback is answered as the WebView answers it.
 */
public class SubmitTest extends AppTestCase {
    /**
     * Kept so a test can later drive pause and resume on the same activity.
     */
    private ActivityController<InputActivity> controller;
    private InputActivity activity;
    private MainViewModel model;
    private WebView webView;

    @Before
    public void openInputScreen() {
        controller = Robolectric.buildActivity(InputActivity.class).setup();
        activity = controller.get();
        model = activity.viewModel;
        webView = activity.findViewById(R.id.input_web_view);
        // The page must report ready before anything is typed or submitted.
        page().onPageReady();
        idle();
    }

    private InputJavascriptInterface page() {
        // The bridge object is looked up on each call; if nothing is registered under this name
        // the result is null and the caller fails.
        return (InputJavascriptInterface) shadowOf(webView).getJavascriptInterface("InputActivityJs");
    }

    private void type(String latex) {
        page().onExpressionChanged(latex);
        idle();
    }

    /** Taps submit and answers the "0" script as the WebView does. */
    private void submit() {
        activity.findViewById(R.id.input_submit).performClick();
        idle();
        // Pins the exact script that submit evaluates, so a change there fails here before any
        // callback is answered.
        assertEquals("0", shadowOf(webView).getLastEvaluatedJavascript());
        // The shadow WebView runs no script, so the callback is invoked by hand; the submit logic
        // continues only from inside it.
        shadowOf(webView).getLastEvaluatedJavascriptCallback().onReceiveValue("0");
        idle();
    }

    private void openOptions() {
        // Tab 3 is the one holding the switches and spinners these tests use.
        activity.binding.inputTabLayout.getTabAt(3).view.performClick();
        idle();
    }

    private AlertDialog dialog() {
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    private String title() {
        return shadowOf(dialog()).getTitle().toString();
    }

    private String text(int id, String value) {
        // Fills only {0}; messages with a second placeholder have {1} replaced by the caller.
        return activity.getString(id).replace("{0}", value);
    }

    private String message() {
        return shadowOf(dialog()).getMessage().toString();
    }

    private void clickDialog(int which) {
        dialog().getButton(which).performClick();
        idle();
    }

    /**
     * getNextStartedActivity takes the intent off the queue, so each call consumes one start, and
     * null (no start) fails at getComponent.
     */
    private String startedParameters(boolean askForReview) {
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(OutputActivity.class.getName(), started.getComponent().getClassName());
        // The default is the opposite of the expected value, so a missing extra fails instead of
        // passing by chance.
        assertEquals(askForReview, started.getBooleanExtra("allow_to_ask_user_for_review", !askForReview));
        return started.getStringExtra("parameters");
    }

    private static String flags(String simplify, String implicit) {
        // Only simplify and implicit vary in these tests; implicit is "0" or the dependent
        // variable's name, e.g. "y". The other five flags are always 0.
        return "&simplify=" + simplify + "&simpallroots=0&complex=0&keepdecimals=0&showsteps=0&calcroots=0&implicit=" + implicit;
    }

    @Test
    public void switchesAndSpinnersEditTheOptionsAndResetRestoresTheDefaults() {
        type("t^2+x\\cdot y");
        openOptions();
        // Parallel to fields: clicking switches[i] must set fields[i], in the same order.
        int[] switches = {R.id.simplify_expressions_switch, R.id.simplify_all_roots_switch,
                R.id.use_complex_domain_switch, R.id.keep_decimals_switch, R.id.show_steps_switch,
                R.id.calculate_roots_switch, R.id.implicit_differentiation_switch};
        MutableLiveData[] fields = {model.simplifyExpressions, model.simplifyAllRoots, model.useComplexDomain,
                model.keepDecimals, model.showSteps, model.calculateRoots, model.implicitDifferentiation};
        Spinner dependent = activity.findViewById(R.id.dependent_variable_spinner);
        // Stays disabled until the implicit-differentiation switch, the last one clicked, is
        // turned on.
        assertFalse(dependent.isEnabled());
        for (int i = 0; i < switches.length; i++) {
            activity.findViewById(switches[i]).performClick();
            assertEquals("switch " + i, true, fields[i].getValue());
        }
        assertTrue(dependent.isEnabled());
        Spinner variable = activity.findViewById(R.id.variable_spinner);
        assertEquals("x", variable.getSelectedItem());
        // The dependent variable y can't be chosen as the variable of differentiation.
        assertFalse(((ArrayAdapter<?>) variable.getAdapter()).isEnabled(2));
        assertTrue(((ArrayAdapter<?>) variable.getAdapter()).isEnabled(0));
        // Position 0 yields "t", as the model check below shows.
        variable.setSelection(0);
        ((Spinner) activity.findViewById(R.id.order_spinner)).setSelection(2);
        dependent.setSelection(1);
        // The model is read only after idle(), once the spinners' selections have been passed on.
        idle();
        assertEquals("t", model.variableOfDifferentiation.getValue());
        assertEquals(3, model.orderOfDifferentiation.getValue());
        assertEquals("x", model.dependentVariable.getValue());

        // Reset must clear both the switches and their model fields, and return the spinners to x,
        // 1 and y.
        activity.findViewById(R.id.options_reset_to_default).performClick();
        idle();
        for (int i = 0; i < switches.length; i++) {
            assertFalse("switch " + i, ((CompoundButton) activity.findViewById(switches[i])).isChecked());
            assertEquals(false, fields[i].getValue());
        }
        assertFalse(dependent.isEnabled());
        assertEquals("x", variable.getSelectedItem());
        assertEquals("1", ((Spinner) activity.findViewById(R.id.order_spinner)).getSelectedItem());
        assertEquals("y", dependent.getSelectedItem());
        assertEquals(1, model.orderOfDifferentiation.getValue());
    }

    @Test
    public void submitWithoutFindingsStartsTheOutputOnce() {
        type("x^2");
        submit();
        // The expression gets the {\LaTeX} prefix and braces around each symbol, and is
        // URI-encoded. With no dialog shown, the review extra is true.
        assertEquals("expr=" + Uri.encode("{\\LaTeX}{x}^2") + "&diffvar=x&difforder=1" + flags("0", "0"), startedParameters(true));
        // A second tap before the input screen is resumed again sends and starts nothing.
        Object answered = shadowOf(webView).getLastEvaluatedJavascriptCallback();
        activity.findViewById(R.id.input_submit).performClick();
        idle();
        // The callback object is unchanged, which means no new script was evaluated for the second
        // tap.
        assertEquals(answered, shadowOf(webView).getLastEvaluatedJavascriptCallback());
        // Pausing and resuming re-arms submission, which the start that follows confirms.
        controller.pause().resume();
        submit();
        startedParameters(true);
    }

    @Test
    public void implicitSubmissionSendsTheDependentVariable() {
        openOptions();
        // These two switches turn simplify into 1 and implicit into the dependent variable y in
        // the expected parameters.
        activity.findViewById(R.id.simplify_expressions_switch).performClick();
        activity.findViewById(R.id.implicit_differentiation_switch).performClick();
        // In implicit mode a single other symbol offers no change of variable.
        type("y=1");
        submit();
        // With y=1 there is no x to go with y, so the errors dialog shows and nothing starts.
        assertEquals(activity.getString(R.string.input_errors_title), title());
        type("x^2+y^2=1");
        submit();
        assertEquals("expr=" + Uri.encode("{\\LaTeX}{x}^2+{y}^2=1") + "&diffvar=x&difforder=1" + flags("1", "y"),
                startedParameters(true));
    }

    @Test
    public void errorsAreListedAndNothingStarts() {
        // An empty expression is refused with its own message alone.
        submit();
        assertEquals(activity.getString(R.string.input_errors_title), title());
        assertEquals(activity.getString(R.string.missing_expression), message());
        type("x2+");
        submit();
        // Findings are each prefixed with "• " and separated by a blank line, in the order the
        // checks report them.
        assertEquals("• " + text(R.string.single_operator, "+") + "\n\n• "
                + text(R.string.implicit_multiplication, "2"), message());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void warningsWithHintsAskBeforeStarting() {
        type("y=2\\cdot t");
        submit();
        assertEquals(activity.getString(R.string.warning_title), title());
        String hint = text(R.string.assuming_equation, "y =");
        assertEquals("• " + text(R.string.does_not_contain_variable, "x") + "\n\n• "
                + activity.getString(R.string.hint_label) + ": " + hint, message());
        assertNull(shadowOf(activity).getNextStartedActivity());
        // Accepting the warning starts the output without the review extra, since a dialog was
        // needed.
        clickDialog(AlertDialog.BUTTON_POSITIVE);
        assertEquals("expr=" + Uri.encode("{\\LaTeX}2\\cdot {t}") + "&diffvar=x&difforder=1" + flags("0", "0"),
                startedParameters(false));
    }

    @Test
    public void hintsAloneShowADialogWhoseButtonStarts() {
        type("y=x");
        submit();
        assertEquals(activity.getString(R.string.hint_label), title());
        assertEquals(text(R.string.assuming_equation, "y ="), message());
        assertNull(shadowOf(activity).getNextStartedActivity());
        // In a hints-only dialog the neutral button is the one that starts.
        clickDialog(AlertDialog.BUTTON_NEUTRAL);
        assertEquals("expr=" + Uri.encode("{\\LaTeX}{x}") + "&diffvar=x&difforder=1" + flags("0", "0"),
                startedParameters(false));
    }

    @Test
    public void aSingleOtherSymbolOffersToChangeTheVariable() {
        type("t^2");
        submit();
        assertEquals(activity.getString(R.string.change_variable_title), title());
        // The message has two placeholders: {0} is the current variable and {1} is the symbol
        // found.
        assertEquals(text(R.string.change_variable_message, "x").replace("{1}", "t"), message());
        assertEquals("USE t", dialog().getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
        assertEquals("USE x", dialog().getButton(AlertDialog.BUTTON_NEGATIVE).getText().toString());
        assertNull(shadowOf(activity).getNextStartedActivity());
        clickDialog(AlertDialog.BUTTON_POSITIVE);
        // The chosen symbol is written into the model before the output starts.
        assertEquals("t", model.variableOfDifferentiation.getValue());
        assertEquals("expr=" + Uri.encode("{\\LaTeX}{t}^2") + "&diffvar=t&difforder=1" + flags("0", "0"),
                startedParameters(true));
    }

    @Test
    public void keepingTheVariableSubmitsWithoutTheMissingVariableWarning() {
        type("t^2");
        submit();
        // Keeping x submits straight away, with the review extra true, because the
        // missing-variable warning is no longer raised once the user has kept the variable.
        clickDialog(AlertDialog.BUTTON_NEGATIVE);
        assertEquals("x", model.variableOfDifferentiation.getValue());
        assertTrue(startedParameters(true).contains("&diffvar=x&"));
    }

    @Test
    public void reservedInputsCrashOrShowTheErrorDialog() {
        type("crash_1");
        // No submit() and no idle() here, because the exception is expected from within the
        // callback itself.
        activity.findViewById(R.id.input_submit).performClick();
        assertThrows(RuntimeException.class,
                () -> shadowOf(webView).getLastEvaluatedJavascriptCallback().onReceiveValue("0"));

        type("crash_3");
        // crash_3 leads to the error dialog, and no output starts.
        submit();
        assertEquals(activity.getString(R.string.error_title), title());
        assertNull(shadowOf(activity).getNextStartedActivity());

        // crash_2 goes on to the usual checks after the native call.
        type("crash_2");
        submit();
        // crash_2 lacks x, so the usual warning dialog follows.
        assertEquals(activity.getString(R.string.warning_title), title());
    }
}

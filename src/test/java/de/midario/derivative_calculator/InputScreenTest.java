/*
 * Tests the input screen: the editor page in its WebView, the InputJavascriptInterface bridge the
 * page calls, the key views in the pager, back handling and recreation. The page's script never
 * runs under Robolectric, so the tests call the bridge methods themselves (onPageReady,
 * onExpressionChanged, onCursorMoved, onActionResult) and read what the activity sent back from
 * the last evaluated JavaScript. open() builds a fresh activity and keeps its controller for later
 * lifecycle steps. HapticVibrator records the last haptic constant so feedback can be checked.
 */
package de.midario.derivative_calculator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.os.SystemVibrator;
import android.view.HapticFeedbackConstants;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import app.callbacks.InputJavascriptInterface;

import java.io.InputStream;
import java.time.Duration;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemVibrator;

/** The input screen: the editor page, its bridge, the keys, back and recreation. */
@Config(shadows = InputScreenTest.HapticVibrator.class)
public class InputScreenTest extends AppTestCase {
    /**
     * Set by open(); the recreation test uses it to save state and destroy the first instance.
     */
    private ActivityController<InputActivity> controller;

    @Before
    public void noFeedbackYet() {
        // The recorded constant is static, so it is reset to keep one test's feedback out of the
        // next.
        HapticVibrator.lastFeedback = -1;
    }

    private InputActivity open(Bundle saved) {
        controller = Robolectric.buildActivity(InputActivity.class);
        // setup(saved) hands the bundle to onCreate and onRestoreInstanceState, as a recreation
        // would.
        InputActivity activity = (saved == null ? controller.setup() : controller.setup(saved)).get();
        idle();
        return activity;
    }

    private static InputJavascriptInterface bridge(InputActivity activity) {
        return (InputJavascriptInterface) shadowOf(activity.binding.inputWebView).getJavascriptInterface("InputActivityJs");
    }

    /** The page has loaded and says so, as input.html does last. */
    private static InputActivity ready(InputActivity activity) {
        // Until this call, the activity keeps the web view hidden and holds back what it would
        // send.
        bridge(activity).onPageReady();
        idle();
        return activity;
    }

    private static String sent(InputActivity activity) {
        // Only the latest script is kept, so checks see just the last thing sent.
        return shadowOf(activity.binding.inputWebView).getLastEvaluatedJavascript();
    }

    private static View key(InputActivity activity, String tag) {
        // A key's tag is "#action: " followed by the script it runs.
        return activity.binding.inputViewPager.findViewWithTag(tag);
    }

    private static void touch(View view, int action) {
        long now = SystemClock.uptimeMillis();
        // A single event at (1, 1) with no meta state; down and up are sent separately to time a
        // hold.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, 1, 1, 0));
    }

    @Test
    public void opensWithMenuLoadsTheEditorAndShowsItOnceReady() {
        InputActivity activity = open(null);
        WebView webView = activity.binding.inputWebView;
        assertNotNull(activity.binding.inputToolbar.getMenu().findItem(R.id.input_menu_preferences));
        assertEquals("https://www.localhost/app/input.html", shadowOf(webView).getLastLoadedUrl());
        assertTrue(shadowOf(webView).getJavascriptInterface("InputActivityJs") instanceof InputJavascriptInterface);
        assertEquals(View.VISIBLE, activity.binding.inputProgressIndicator.getVisibility());
        // Before ready the web view is hidden and no script has been evaluated.
        assertFalse(webView.isShown());
        assertNull(sent(activity));

        ready(activity);
        assertTrue(webView.isShown());
        assertFalse(activity.binding.inputProgressIndicator.isShown());
        // The state the observers could not send yet goes to the page, the operator last.
        assertEquals("setDifferentiationOperator(\"x\", 1)", sent(activity));

        // Tabs and pager in step both ways.
        activity.binding.inputTabLayout.getTabAt(2).view.performClick();
        // A tab click moves the pager, and the setCurrentItem below selects the matching tab.
        assertEquals(2, activity.binding.inputViewPager.getCurrentItem());
        assertTrue(key(activity, "#action: api.constant('pi')").isShown());
        activity.binding.inputViewPager.setCurrentItem(1);
        assertEquals(1, activity.binding.inputTabLayout.getSelectedTabPosition());
        assertTrue(key(activity, "#action: api.fn('sin')").isShown());
        assertFalse(key(activity, "#action: api.constant('pi')").isShown());
    }

    @Test
    public void keyTapSendsItsActionOnlyOnceThePageIsReady() {
        InputActivity activity = open(null);
        View seven = key(activity, "#action: api.write('7')");
        seven.performClick();
        // A tap before ready sends nothing and shows the not-ready message, but still uses up
        // action id 1.
        assertNull(sent(activity));
        assertTrue(shows(activity, R.string.input_not_ready));

        ready(activity);
        seven.performClick();
        // The failed tap used id 1.
        assertEquals("action(function(api){return(api.write('7'))},2)", sent(activity));
        // A successful result for id 2 gives key feedback and clears the pending view for that id.
        bridge(activity).onActionResult(2, true);
        idle();
        assertEquals(HapticFeedbackConstants.VIRTUAL_KEY, HapticVibrator.lastFeedback);
        assertTrue(activity.pendingActionViews.isEmpty());
    }

    @Test
    public void pageChangesReachTheModelUnechoedAndOperatorChangesReachThePage() {
        InputActivity activity = ready(open(null));
        // Kept to show that changes coming from the page are not sent back to it.
        String before = sent(activity);
        bridge(activity).onExpressionChanged("\\class{constant}{a}\\cdot t^2");
        bridge(activity).onCursorMoved(3L);
        idle();
        assertEquals("\\class{constant}{a}\\cdot t^2", activity.viewModel.expressionLatex.getValue());
        // The part marked constant is not a symbol, so t is the only one.
        assertEquals(Arrays.asList("t"), activity.viewModel.symbols.getValue());
        assertEquals(3L, activity.viewModel.cursorPosition.getValue());
        assertEquals(before, sent(activity));

        // A Greek name becomes its command; a one-letter subscript gets "_", a longer one braces.
        activity.viewModel.setVariableOfDifferentiation("α_1");
        // The Java literal shows four backslashes, which is two in the script and one after the
        // JavaScript string is parsed.
        assertEquals("setDifferentiationOperator(\"\\\\alpha_1\", 1)", sent(activity));
        activity.viewModel.setVariableOfDifferentiation("x_12");
        activity.viewModel.setOrderOfDifferentiation(3);
        assertEquals("setDifferentiationOperator(\"x_{12}\", 3)", sent(activity));
    }

    @Test
    public void backspaceAndCursorKeysRepeatWhileHeld() {
        InputActivity activity = ready(open(null));
        View[] keys = {activity.binding.inputBackspace, activity.binding.inputCursorLeft, activity.binding.inputCursorRight,
                activity.binding.inputCursorUp, activity.binding.inputCursorDown};
        for (View key : keys) {
            int first = activity.nextActionId;
            touch(key, MotionEvent.ACTION_DOWN);
            // substring(9) drops the "#action: " prefix; the press sends at once, using id first.
            assertEquals("action(function(api){return(" + ((String) key.getTag()).substring(9) + ")}," + first + ")", sent(activity));
            // The first repeat comes after 400 ms, then one every 100 ms.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(650));
            // In 650 ms: the press, then repeats at 400, 500 and 600 ms, four ids in all.
            assertEquals(first + 4, activity.nextActionId);
            touch(key, MotionEvent.ACTION_UP);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            // After release no repeats follow, even a second later.
            assertEquals(first + 4, activity.nextActionId);
        }
    }

    @Test
    public void clearHintsOnTapBuzzesOnEmptyInputAndEmptiesOnLongPress() {
        InputActivity activity = ready(open(null));
        View clear = activity.binding.inputClear;
        // On an empty expression a tap only buzzes, without the hint.
        clear.performClick();
        assertFalse(shows(activity, R.string.clear_long_press_hint));
        assertEquals(HapticFeedbackConstants.VIRTUAL_KEY, HapticVibrator.lastFeedback);

        bridge(activity).onExpressionChanged("x");
        idle();
        clear.performClick();
        // With text present, a tap shows the long-press hint and leaves the expression unchanged.
        assertTrue(shows(activity, R.string.clear_long_press_hint));
        assertEquals("x", activity.viewModel.expressionLatex.getValue());

        // The long press is consumed, and it empties both the model and the page.
        assertTrue(clear.performLongClick());
        assertEquals("", activity.viewModel.expressionLatex.getValue());
        assertEquals("setExpressionLatex(\"\")", sent(activity));
    }

    @Test
    public void backReturnsToTheFirstTabThenAsksForASecondPressThenLeaves() {
        InputActivity activity = open(null);
        activity.binding.inputTabLayout.getTabAt(3).view.performClick();
        // From tab 3, the first back goes to tab 0 without any message; the second asks for
        // another press and the third finishes.
        activity.onBackPressed();
        assertEquals(0, activity.binding.inputTabLayout.getSelectedTabPosition());
        assertEquals(0, activity.binding.inputViewPager.getCurrentItem());
        assertFalse(shows(activity, R.string.press_back_again_to_exit));

        activity.onBackPressed();
        assertTrue(shows(activity, R.string.press_back_again_to_exit));
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void expressionOptionsAndCursorSurviveRecreation() {
        InputActivity activity = ready(open(null));
        bridge(activity).onExpressionChanged("x^2+z");
        bridge(activity).onCursorMoved(2L);
        idle();
        activity.viewModel.setVariableOfDifferentiation("z");
        activity.viewModel.setOrderOfDifferentiation(2);
        activity.viewModel.setSimplifyExpressions(true);
        activity.viewModel.setImplicitDifferentiation(true);
        activity.viewModel.setDependentVariable("w");
        Bundle saved = new Bundle();
        // Save, then tear down, as a configuration change does before the new instance is built.
        controller.saveInstanceState(saved).pause().stop().destroy();

        InputActivity restored = open(saved);
        assertEquals("x^2+z", restored.viewModel.expressionLatex.getValue());
        assertEquals(2L, restored.viewModel.cursorPosition.getValue());
        assertEquals("z", restored.viewModel.variableOfDifferentiation.getValue());
        assertEquals(2, restored.viewModel.orderOfDifferentiation.getValue());
        assertEquals(true, restored.viewModel.simplifyExpressions.getValue());
        // simplifyAllRoots was never set and comes back false.
        assertEquals(false, restored.viewModel.simplifyAllRoots.getValue());
        assertEquals(true, restored.viewModel.implicitDifferentiation.getValue());
        assertEquals("w", restored.viewModel.dependentVariable.getValue());
        // The restored operator is sent once the new page reports ready.
        assertEquals("setDifferentiationOperator(\"z\", 2)", sent(ready(restored)));
    }

    @Test
    public void submitAnsweredAfterTheScreenIsLeftDoesNothing() {
        InputActivity activity = ready(open(null));
        Dialog before = ShadowDialog.getLatestDialog();
        // Submit asks the page for a value; the screen is finished before the answer arrives.
        activity.binding.inputSubmit.performClick();
        activity.finish();
        // The page's answer arrives after finish; it must open no dialog and start no activity.
        shadowOf(activity.binding.inputWebView).getLastEvaluatedJavascriptCallback().onReceiveValue("0");
        idle();
        assertSame(before, ShadowDialog.getLatestDialog());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void editorPageIsServedFromTheAppsAssets() throws Exception {
        InputActivity activity = open(null);
        WebView webView = activity.binding.inputWebView;
        WebViewClient client = shadowOf(webView).getWebViewClient();
        byte[] page;
        // The asset path under local/website maps to the URL path /app/input.html.
        try (InputStream asset = activity.getAssets().open("local/website/app/input.html")) {
            page = asset.readAllBytes();
        }
        // The dev path and a numeric query (a cache buster) map to the same file.
        for (String url : new String[] {"https://www.localhost/app/input.html", "https://www.localhost/dev/app/input.html?17"}) {
            WebResourceResponse response = client.shouldInterceptRequest(webView, request(url));
            assertTrue(Arrays.equals(page, response.getData().readAllBytes()));
            // Served bytes equal the asset file, with caching turned off.
            assertEquals("no-cache", response.getResponseHeaders().get("Cache-Control"));
        }
        // What the app does not carry goes to the network.
        assertNull(client.shouldInterceptRequest(webView, request("https://www.localhost/app/missing.html")));
    }

    @Test
    public void editorLoadErrorIsShownOnceAndClosesTheScreen() {
        InputActivity activity = open(null);
        WebView webView = activity.binding.inputWebView;
        WebViewClient client = shadowOf(webView).getWebViewClient();
        // The first error shows the error dialog; dismissing it later finishes the screen.
        client.onReceivedError(webView, WebViewClient.ERROR_HOST_LOOKUP, "net::ERR_NAME_NOT_RESOLVED", "https://www.localhost/app/input.html");
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(shows(dialog.getWindow().getDecorView(), activity.getText(R.string.error_title)));
        // A second error is logged, not shown again.
        client.onReceivedError(webView, WebViewClient.ERROR_TIMEOUT, "net::ERR_TIMED_OUT", "https://www.localhost/app/input.html");
        assertSame(dialog, ShadowDialog.getLatestDialog());
        dialog.dismiss();
        idle();
        assertTrue(activity.isFinishing());
    }

    /** Records the haptic feedback that a view asks the vibrator for. */
    @Implements(value = SystemVibrator.class, isInAndroidSdk = false)
    public static class HapticVibrator extends ShadowSystemVibrator {
        /**
         * Static, because the test cannot reach the shadow instance that the framework creates.
         */
        static int lastFeedback;

        @Implementation
        protected void performHapticFeedback(int feedbackConstant, boolean always, String reason, boolean fromIme) {
            // Records only the constant; the other arguments are ignored.
            lastFeedback = feedbackConstant;
        }
    }
}

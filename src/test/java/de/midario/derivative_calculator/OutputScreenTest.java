/*
 * Robolectric tests that build OutputActivity from an intent carrying the parameters, then play
 * the result page by calling the bridge object registered on its WebView, and check the status
 * line, the WebView's visibility, the evaluated JavaScript, dialogs, started intents and whether
 * the screen finishes. Page calls only take effect once the main looper runs, so most steps call
 * idle() before asserting. Every activity comes from start(), which records its controller so the
 * @After method can run down any activity still alive. The dialog helpers read whatever dialog was
 * shown last, and tenSeconds drives the screen's timer task directly instead of waiting.
 */
package de.midario.derivative_calculator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceError;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toolbar;

import app.callbacks.OutputPageBridge;
import app.callbacks.OutputUiDelayTask;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

/** The output screen: the result page's WebView, its status line, the page's calls, errors, menu and exit. */
public class OutputScreenTest extends AppTestCase {
    /** The form InputActivity.startOutput gives the parameters. */
    private static final String PARAMETERS = "expr=%7B%5CLaTeX%7Dx%5E2&diffvar=x&difforder=1&simplify=1"
            + "&simpallroots=0&complex=0&keepdecimals=0&showsteps=0&calcroots=0&implicit=0";
    /**
     * The base the loaded page, the shared link and the browser link are expected to begin with.
     */
    private static final String SITE = "https://www.localhost";

    /**
     * Filled only by start(), so every activity a test builds can be shut down after it, whichever
     * way the test left it.
     */
    private final List<ActivityController<OutputActivity>> controllers = new ArrayList<>();

    @After
    public void closeActivities() {
        for (ActivityController<OutputActivity> controller : controllers) {
            // Activities that finished by back or a dialog button are finishing but not yet
            // destroyed, so they still get the rest of their lifecycle here; destroyed ones are
            // skipped.
            if (!controller.get().isDestroyed()) controller.pause().stop().destroy();
        }
    }

    /**
     * setup() takes the activity through create, start and resume, so the WebView has already
     * loaded its URL and registered the bridge when this returns.
     */
    private ActivityController<OutputActivity> start(boolean askForReview) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OutputActivity.class)
                .putExtra("parameters", PARAMETERS).putExtra("allow_to_ask_user_for_review", askForReview);
        ActivityController<OutputActivity> controller = Robolectric.buildActivity(OutputActivity.class, intent).setup();
        controllers.add(controller);
        return controller;
    }

    private OutputActivity open() {
        return start(false).get();
    }

    private static WebView webView(OutputActivity activity) {
        return activity.findViewById(R.id.output_web_view);
    }

    /** Plays the page: its calls come through the bridge the app registered, then run on the UI thread. */
    private static OutputPageBridge page(OutputActivity activity) {
        // The bridge is looked up by the name the activity registered, so the calls the tests make
        // reach the same object the page would use.
        return (OutputPageBridge) shadowOf(webView(activity)).getJavascriptInterface("OutputActivityJs");
    }

    private static String status(OutputActivity activity) {
        return ((TextView) activity.findViewById(R.id.output_status_text)).getText().toString();
    }

    private static boolean statusShown(OutputActivity activity) {
        return activity.findViewById(R.id.output_status).getVisibility() == View.VISIBLE;
    }

    private static AlertDialog dialog() {
        // The latest dialog stays reachable after it is dismissed, which is why the slow-load test
        // checks isShowing rather than expecting null.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        return dialog;
    }

    private static String title(AlertDialog dialog) {
        return String.valueOf(((ShadowAlertDialog) shadowOf(dialog)).getTitle());
    }

    private static String message(AlertDialog dialog) {
        return String.valueOf(((ShadowAlertDialog) shadowOf(dialog)).getMessage());
    }

    private static void click(AlertDialog dialog, int button) {
        // The idle after the click lets the button's effect, such as finishing or recreating the
        // activity, happen before the caller asserts.
        dialog.getButton(button).performClick();
        idle();
    }

    /** Taps an item of the toolbar's menu. */
    private static void select(OutputActivity activity, int itemId) {
        // The menu item must exist and be handled for performIdentifierAction to return true, so
        // an unknown or ignored id fails the test here.
        idle();
        assertTrue(activity.<Toolbar>findViewById(R.id.output_toolbar).getMenu().performIdentifierAction(itemId, 0));
    }

    /** A region where the consent platform says the rules don't apply: analytics and ads are on. */
    private static void allowPersonalisedServices() {
        Context context = RuntimeEnvironment.getApplication();
        // The name packageName + "_preferences" is the default SharedPreferences file, and
        // commit() writes at once, so the next activity already sees gdprApplies as 0.
        context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE)
                .edit().putInt("IABTCF_gdprApplies", 0).commit();
    }

    @Test
    public void opensTheResultPageWithTheInputParametersAndKeepsThemOnRecreation() {
        // A Greek SIM (ISO code "gr") is in the EU: no analytics without personal consent.
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(TelephonyManager.class)).setSimCountryIso("gr");
        // The parameters travel in the URL's fragment after "#", and ga=0 shows analytics were
        // left off for the EU SIM.
        assertTrue(shadowOf(webView(open())).getLastLoadedUrl().endsWith("&ga=0#" + PARAMETERS));
        allowPersonalisedServices();
        ActivityController<OutputActivity> controller = start(false);
        OutputActivity activity = controller.get();
        assertEquals("Loading…", status(activity));
        assertTrue(statusShown(activity));
        // With gdprApplies 0 the same start loads ga=1, and the app's code from NativeLib.m5()
        // follows "app=110,".
        assertEquals(SITE + "/?app=110," + NativeLib.m5() + "&ga=1#" + PARAMETERS,
                shadowOf(webView(activity)).getLastLoadedUrl());

        // A received result replaces the parameters the screen keeps, so the recreated activity
        // must load the new ones rather than those of its intent.
        page(activity).onReceiveResult("expr=y&diffvar=y", false);
        idle();
        controller.recreate();
        assertNotSame(activity, controller.get());
        assertTrue(shadowOf(webView(controller.get())).getLastLoadedUrl().endsWith("&ga=1#expr=y&diffvar=y"));
    }

    @Test
    public void thePageReportsItsProgressInTheStatusLineAndShowsTheResult() {
        OutputActivity activity = open();
        page(activity).onPageReady();
        page(activity).onSendAjaxRequest();
        idle();
        assertEquals("Calculating…", status(activity));
        assertTrue(statusShown(activity));
        assertEquals(View.INVISIBLE, webView(activity).getVisibility());

        // A result passed with true leaves pageLoaded false, while one passed as null with false
        // sets it, as the next two checks show.
        page(activity).onReceiveResult("expr=z", true);
        idle();
        assertEquals("Result received.", status(activity));
        assertFalse(activity.pageLoaded);
        page(activity).onReceiveResult(null, false);
        idle();
        assertTrue(activity.pageLoaded);

        page(activity).onShowResult();
        idle();
        assertEquals("Showing the result…", status(activity));
        assertFalse(statusShown(activity));
        assertEquals(View.VISIBLE, webView(activity).getVisibility());
        // Showing the result also asks the page to redraw its plot.
        assertEquals("scheduleRedrawPlot()", shadowOf(webView(activity)).getLastEvaluatedJavascript());
        assertNull(ShadowDialog.getLatestDialog());
        select(activity, R.id.output_menu_open_in_browser);
        // The browser link uses the parameters last received, "expr=z", not those the screen was
        // opened with.
        assertEquals(SITE + "#expr=z", shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void serverStatesShowTheirErrorDialogsWhoseButtonClosesTheScreen() {
        // Each row gives the bridge call, the expected dialog title and the start of its message;
        // only the start is compared because the message goes on with more text.
        Object[][] cases = {{(Consumer<OutputPageBridge>) OutputPageBridge::onServerBusy, "Server busy", "The server localhost is too busy"},
                {(Consumer<OutputPageBridge>) OutputPageBridge::onMaintenance, "Maintenance", "The server is being maintained"},
                {(Consumer<OutputPageBridge>) OutputPageBridge::onInvalidAccessToken, "Access refused", "The server localhost refused the access"}};
        for (Object[] expected : cases) {
            // A fresh activity per case keeps the previous case's finished screen out of the way,
            // and the new dialog becomes the latest one.
            OutputActivity activity = open();
            ((Consumer<OutputPageBridge>) expected[0]).accept(page(activity));
            idle();
            AlertDialog dialog = dialog();
            assertEquals(expected[1], title(dialog));
            assertTrue(message(dialog), message(dialog).startsWith((String) expected[2]));
            assertEquals("An error occurred.", status(activity));
            // The neutral button is the dialog's only way out, and it closes the screen.
            click(dialog, DialogInterface.BUTTON_NEUTRAL);
            assertTrue(activity.isFinishing());
        }
    }

    @Test
    public void aPageThatMustBeReloadedIsRecreatedOnReloadAndClosedOnCancel() {
        ActivityController<OutputActivity> controller = start(false);
        OutputActivity activity = controller.get();
        page(activity).onPageMustBeReloaded();
        idle();
        AlertDialog dialog = dialog();
        assertEquals("Reload needed", title(dialog));
        // Reload recreates the activity through its controller: the old instance is not finishing
        // and the new one loads the original parameters again.
        click(dialog, DialogInterface.BUTTON_POSITIVE);
        assertFalse(activity.isFinishing());
        assertNotSame(activity, controller.get());
        assertTrue(shadowOf(webView(controller.get())).getLastLoadedUrl().endsWith("#" + PARAMETERS));

        activity = open();
        page(activity).onPageMustBeReloaded();
        idle();
        click(dialog(), DialogInterface.BUTTON_NEGATIVE);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void submissionAndAjaxErrorsShowWhatTheServerSaid() {
        OutputActivity activity = open();
        // The known code input_empty is turned into its own sentence, and the server's text
        // follows it.
        page(activity).onSubmissionError("input_empty", "Type an expression.");
        idle();
        assertEquals("Error", title(dialog()));
        assertTrue(message(dialog()).startsWith("The input is empty. Type an expression.\n\nIf the problem persists"));

        activity = open();
        // An unknown code with no text ends with a full stop after "(error too_long)"; given text,
        // as in the next case, it follows a colon instead.
        page(activity).onSubmissionError("too_long", "");
        idle();
        assertTrue(message(dialog()).startsWith("The server refused the input (error too_long).\n\n"));
        activity = open();
        page(activity).onSubmissionError("too_long", "over 500 characters");
        idle();
        assertTrue(message(dialog()).startsWith("The server refused the input (error too_long): over 500 characters"));

        activity = open();
        // For an Ajax failure the message carries the error text the page gave, here "timeout".
        page(activity).onAjaxError("timeout", "");
        idle();
        assertTrue(message(dialog()).startsWith("The request to the server failed: timeout\n\nMore information"));
        click(dialog(), DialogInterface.BUTTON_NEUTRAL);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void loadErrorsShowTheNoConnectionOrTheGenericDialogAndOnlyTheFirstOne() {
        OutputActivity activity = open();
        WebView webView = webView(activity);
        WebViewClient client = shadowOf(webView).getWebViewClient();
        // A host lookup failure on the site's own URL is reported as having no connection.
        client.onReceivedError(webView, request(SITE + "/?app=110"), new WebResourceError() {
            @Override
            public int getErrorCode() {
                return WebViewClient.ERROR_HOST_LOOKUP;
            }

            @Override
            public CharSequence getDescription() {
                return "net::ERR_INTERNET_DISCONNECTED";
            }
        });
        AlertDialog first = dialog();
        assertEquals("No connection", title(first));
        // Once an error dialog is up, a later error adds no second dialog: the latest dialog is
        // still the first one.
        client.onReceivedHttpError(webView, request(SITE + "/"), SERVER_ERROR);
        assertSame(first, dialog());

        activity = open();
        webView = webView(activity);
        client = shadowOf(webView).getWebViewClient();
        // An HTTP error from another host shows nothing; the latest dialog is still the one left
        // by the previous activity.
        client.onReceivedHttpError(webView, request("https://cdnjs.cloudflare.com/ajax/libs/x.js"), SERVER_ERROR);
        assertSame(first, dialog());
        client.onReceivedHttpError(webView, request(SITE + "/"), SERVER_ERROR);
        // An HTTP error from the site itself gets the generic dialog with the status code and
        // reason phrase of the response.
        assertEquals("Error", title(dialog()));
        assertTrue(message(dialog()).startsWith("The page could not be loaded (HTTP, code 500): Internal Server Error\n\n"));
    }

    /**
     * A 500 response with no headers and no body, shared by the load-error test.
     */
    private static final WebResourceResponse SERVER_ERROR =
            new WebResourceResponse("text/html", "utf-8", 500, "Internal Server Error", null, null);

    @Test
    public void aSlowLoadOffersToCloseTheScreenUnlessTheResultOrAnErrorIsShown() {
        OutputActivity activity = open();
        // Ten ticks without the page reporting progress bring up the slow-connection dialog.
        tenSeconds(activity);
        AlertDialog dialog = dialog();
        assertEquals("Slow connection", title(dialog));
        // The page becoming ready dismisses it, and ten more ticks offer it again, where the
        // negative button closes the screen.
        page(activity).onPageReady();
        idle();
        assertFalse(dialog.isShowing());
        tenSeconds(activity);
        click(dialog(), DialogInterface.BUTTON_NEGATIVE);
        assertTrue(activity.isFinishing());

        activity = open();
        page(activity).onShowResult();
        idle();
        tenSeconds(activity);
        // After the result is shown, the ticks show no dialog; the latest one is the dismissed
        // dialog from the first activity.
        assertFalse(dialog().isShowing());

        activity = open();
        page(activity).onMaintenance();
        idle();
        AlertDialog error = dialog();
        tenSeconds(activity);
        // While an error dialog is up, the ticks add no slow-connection dialog on top of it.
        assertSame(error, dialog());
    }

    /** The ticks of the screen's one-second timer. */
    private static void tenSeconds(OutputActivity activity) {
        // One task is built per call and run ten times in a row, each run standing for one second
        // of the timer.
        OutputUiDelayTask tick = new OutputUiDelayTask(activity);
        for (int second = 0; second < 10; second++) tick.run();
        idle();
    }

    @Test
    public void theMenuZoomsSharesAndOpensTheResultInABrowser() {
        OutputActivity activity = open();
        select(activity, R.id.output_menu_zoom_out);
        // The && makes the page call zoomOut only when that function exists on the window, so a
        // page without it is left alone.
        assertEquals("window.zoomOut&&zoomOut()", shadowOf(webView(activity)).getLastEvaluatedJavascript());
        select(activity, R.id.output_menu_zoom_in);
        assertEquals("window.zoomIn&&zoomIn()", shadowOf(webView(activity)).getLastEvaluatedJavascript());

        select(activity, R.id.output_menu_share);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // Sharing goes through a chooser, and the intent it wraps carries the link to the current
        // parameters as text.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(SITE + "#" + PARAMETERS, share.getStringExtra(Intent.EXTRA_TEXT));

        select(activity, R.id.output_menu_open_in_browser);
        Intent view = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(SITE + "#" + PARAMETERS, view.getDataString());
    }

    @Test
    public void withNoAppToOpenTheResultASnackbarSaysSo() {
        OutputActivity activity = open();
        // checkActivities(true) makes starting an activity fail when nothing resolves the intent,
        // so the browser intent finds no app.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        select(activity, R.id.output_menu_open_in_browser);
        assertNull(shadowOf(activity).getNextStartedActivity());
        // The screen catches that failure: no activity is started, and a snackbar with the text is
        // shown in the window instead.
        assertTrue(shows(activity.getWindow().getDecorView(), "No app can open this."));
    }

    @Test
    public void backAndUpCloseTheScreenAndThePageIsNoLongerHeard() {
        OutputActivity activity = open();
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
        // After back the bridge's calls are ignored, so a busy server no longer brings up a
        // dialog.
        page(activity).onServerBusy();
        idle();
        assertNull(ShadowDialog.getLatestDialog());

        activity = open();
        Toolbar toolbar = activity.findViewById(R.id.output_toolbar);
        assertNotNull(toolbar.getNavigationIcon());
        // The navigation button is the toolbar's ImageButton child, and clicking it closes the
        // screen just like back.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) toolbar.getChildAt(i).performClick();
        }
        assertTrue(activity.isFinishing());
    }

    @Test
    public void onAMilestoneLaunchTheReviewRequestFailsWithoutAPlayStoreAndBackStillCloses() {
        // With the milestone forced on and asking for a review allowed, showing the result starts
        // the review request, which gets no review info without a Play Store.
        Application.showMilestone = true;
        OutputActivity activity = start(true).get();
        idle();
        page(activity).onReceiveResult(PARAMETERS, false);
        page(activity).onShowResult();
        idle();
        assertNull(activity.reviewInfo);
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void adsThePageAsksForShowNothingAndBackStillCloses() {
        allowPersonalisedServices();
        OutputActivity activity = open();
        idle();
        page(activity).loadAds("admob", true, true);
        page(activity).onReceiveResult(PARAMETERS, false);
        page(activity).onShowResult();
        idle();
        // After the page asks for ads nothing is left waiting, the banner frame holds one empty
        // view and no interstitial was loaded.
        assertNull(activity.pendingRunnable);
        FrameLayout banner = activity.findViewById(R.id.output_banner_ad_frame);
        assertEquals(1, banner.getChildCount());
        assertEquals(0, ((ViewGroup) banner.getChildAt(0)).getChildCount());
        assertNull(activity.interstitialAd);
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }
}

/*
 * Drives the input screen's toolbar menu with performIdentifierAction and follows each started
 * intent into its activity with Robolectric, reading results from the started-activity queue,
 * dialogs and recorded analytics events. clickMenuItem builds the input activity lazily, so input
 * stays null until the first click of a test and is then reused by later clicks and checks. Info
 * pages are driven through their InfoPageBridge, licences through the cards in LicensesActivity's
 * list, and error-dialog links through the spans in the dialog's message.
 */
package de.midario.derivative_calculator;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.text.Spanned;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;
import android.widget.Toolbar;

import app.about.LicensesActivity;
import app.callbacks.FormulaUtils;
import app.callbacks.InfoPageBridge;
import app.callbacks.PolicyLinkSpan;
import app.callbacks.WebsiteLinkSpan;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.lang.reflect.Field;
import java.util.ArrayList;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/**
 * The input screen's menu, used as a user does (the toolbar's menu items): the info pages,
 * recommend, rate, donate and the donation result, the open-source licences; and the links of the
 * error dialogs.
 */
public class InputMenuTest extends AppTestCase {
    /**
     * The application context, used for strings, the package name and system services.
     */
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Set by the first clickMenuItem of a test.
     */
    private InputActivity input;

    /** Taps an item of the input screen's toolbar menu; returns the activity it started, if any. */
    private Intent clickMenuItem(int id) {
        // Built once per test, so later clicks and shows(input, ...) refer to the same activity.
        if (input == null) {
            input = Robolectric.buildActivity(InputActivity.class).setup().get();
            idle();
        }
        // Runs the item's action as a tap on it would; flags 0.
        input.binding.inputToolbar.getMenu().performIdentifierAction(id, 0);
        idle();
        // Takes the next started intent from the queue, or null if nothing was started.
        return shadowOf(input).getNextStartedActivity();
    }

    private CharSequence menuTitle(int id) {
        return input.binding.inputToolbar.getMenu().findItem(id).getTitle();
    }

    /** A user whose SIM is from a country where analytics is on by default. */
    private void analyticsAllowed() {
        // Set before the analytics check runs, so collection is on for the test.
        shadowOf(context.getSystemService(TelephonyManager.class)).setSimCountryIso("us");
    }

    private static Pair<String, Bundle> lastEvent() {
        // Reads the events recorded by the analytics client; the newest event is last.
        ArrayList<Pair<String, Bundle>> events = FirebaseAnalytics.getInstance(null).client.events;
        return events.get(events.size() - 1);
    }

    /**
     * accept is 1 for a yes and 0 for a no or a cancel.
     */
    private static void assertAnswerLogged(long accept) {
        assertEquals("donate_dialog_answer", lastEvent().first);
        assertEquals(accept, lastEvent().second.getLong("accept"));
    }

    /** The visible TextViews under view. */
    private static ArrayList<TextView> texts(View view, ArrayList<TextView> found) {
        // A view that is not VISIBLE is skipped together with its whole subtree.
        if (view.getVisibility() == View.VISIBLE) {
            if (view instanceof TextView) {
                found.add((TextView) view);
            }
            if (view instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                    texts(((ViewGroup) view).getChildAt(i), found);
                }
            }
        }
        return found;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void infoPagesOpenWithTheItemsTitleAndShowTheirPageWhenReady() {
        // Pairs of a menu item id and the string that the page's bridge has to hand out.
        int[][] pages = {
            {R.id.input_menu_contact_and_privacy, R.string.info_page_contact_privacy},
            {R.id.input_menu_credits, R.string.info_page_credits},
            {R.id.input_menu_changelog, R.string.info_page_changelog},
        };
        for (int[] page : pages) {
            // The intent that the click started is used to build the info activity, so the menu's
            // extras reach it.
            InfoActivity info = Robolectric.buildActivity(InfoActivity.class, clickMenuItem(page[0])).setup().get();
            assertEquals(menuTitle(page[0]), info.binding.toolbar.getTitle());
            WebView webView = info.binding.webView;
            // Every info page loads the same HTML; what differs is the content from
            // bridge.getPage().
            assertEquals("file:///android_asset/info/info.html", shadowOf(webView).getLastLoadedUrl());
            InfoPageBridge bridge = (InfoPageBridge) shadowOf(webView).getJavascriptInterface("InfoActivityJs");
            assertEquals(info.getString(page[1]), bridge.getPage());
            // Until the page reports ready, the progress indicator is shown and the web view is
            // not.
            assertEquals(View.VISIBLE, info.binding.progressIndicator.getVisibility());
            assertNotEquals(View.VISIBLE, webView.getVisibility());
            // Plays the page's script calling back; the visibility switch is posted, hence idle().
            bridge.onPageReady();
            idle();
            assertNotEquals(View.VISIBLE, info.binding.progressIndicator.getVisibility());
            assertEquals(View.VISIBLE, webView.getVisibility());
        }
    }

    @Test
    public void analyticsOptOutOnTheContactPageTurnsAnalyticsOffAndSaysSo() {
        analyticsAllowed();
        InfoActivity info = Robolectric.buildActivity(InfoActivity.class, clickMenuItem(R.id.input_menu_contact_and_privacy)).setup().get();
        InfoPageBridge bridge = (InfoPageBridge) shadowOf(info.binding.webView).getJavascriptInterface("InfoActivityJs");
        // The contact page's markup calls the bridge's opt-out method.
        assertTrue(bridge.getPage().contains("InfoActivityJs.onClickGoogleAnalyticsOptOut()"));
        assertTrue(FirebaseAnalytics.getInstance(info).client.collectionEnabled);
        bridge.onClickGoogleAnalyticsOptOut();
        idle();
        String key = info.getString(R.string.analytics_preference_key);
        // The default preferences file is named after the package plus "_preferences"; with a
        // default of true, a false reading proves the value was written.
        assertFalse(info.getSharedPreferences(info.getPackageName() + "_preferences", 0).getBoolean(key, true));
        assertFalse(FirebaseAnalytics.getInstance(info).client.collectionEnabled);
        assertTrue(shows(info, R.string.analytics_opt_out_done));
    }

    @Test
    public void recommendSharesTheAppNameAndStoreLinkThroughAChooser() {
        Intent chooser = clickMenuItem(R.id.input_menu_recommend_app);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the actual SEND intent as its EXTRA_INTENT.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        String appName = context.getString(R.string.app_name);
        assertEquals(appName, send.getStringExtra(Intent.EXTRA_SUBJECT));
        String text = send.getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(text, text.contains(appName));
        // The store link is built from the package name.
        assertTrue(text, text.contains("https://play.google.com/store/apps/details?id=" + context.getPackageName()));
    }

    @Test
    public void rateOpensTheStoreOrSaysThatNoAppCanOpenIt() {
        // Without activity checking, Robolectric records any started intent, so the market link is
        // queued.
        Intent view = clickMenuItem(R.id.input_menu_rate_app);
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(Uri.parse("market://details?id=" + context.getPackageName()), view.getData());
        assertFalse(shows(input, R.string.activity_unavailable));
        // With checking on, an intent that no activity resolves is not started; the app then shows
        // its unavailable message and nothing is queued.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        assertNull(clickMenuItem(R.id.input_menu_rate_app));
        assertTrue(shows(input, R.string.activity_unavailable));
    }

    @Test
    public void donateAsksThenOpensTheDonationPageOrOnlyLogs() {
        analyticsAllowed();
        // The donate item only opens a dialog; nothing starts until the user answers, and the
        // showing is logged.
        assertNull(clickMenuItem(R.id.input_menu_donate));
        assertEquals("donate_dialog_show", lastEvent().first);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(context.getString(R.string.donate_dialog_title), shadowOf(dialog).getTitle().toString());
        assertEquals(context.getString(R.string.donate_dialog_message), shadowOf(dialog).getMessage().toString());
        // A positive answer opens the donation page with the configured button id and logs accept
        // 1.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        Intent page = shadowOf(input).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, page.getAction());
        assertTrue(page.getDataString(), page.getDataString().endsWith("hosted_button_id=" + context.getString(R.string.donate_button_id)));
        assertAnswerLogged(1L);

        clickMenuItem(R.id.input_menu_donate);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        idle();
        assertAnswerLogged(0L);
        clickMenuItem(R.id.input_menu_donate);
        ShadowDialog.getLatestDialog().cancel();
        idle();
        assertAnswerLogged(0L);
        assertNull(shadowOf(input).getNextStartedActivity());
    }

    /** AppStartTest covers a refused link built straight into the activity. */
    @Test
    public void donationLinksReachTheDonationScreenAndNoLinkDataShowsTheFailureWithTheContact() {
        // A browsable VIEW link to the donation path resolves to DonationActivity through its
        // intent filter.
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.localhost/app/donation?id=TX1&p=data&h=00ff"))
                .addCategory(Intent.CATEGORY_BROWSABLE);
        assertEquals(DonationActivity.class.getName(), context.getPackageManager().resolveActivity(link, 0).activityInfo.name);
        // Built without link data, the screen shows the failure icon, headline and a text
        // containing the developer contact.
        DonationActivity donation = Robolectric.buildActivity(DonationActivity.class).setup().get();
        assertEquals("\u274C", text(donation, R.id.donation_icon));
        assertEquals(context.getString(R.string.donation_failed_headline), text(donation, R.id.donation_headline));
        assertTrue(text(donation, R.id.donation_text).contains(context.getString(R.string.developer_contact)));
    }

    /**
     * The controller is returned through the array so the caller can finish the lifecycle; only
     * create has run at this point.
     */
    private LicensesActivity openLicences(ActivityController<LicensesActivity>[] created) {
        Intent intent = clickMenuItem(R.id.input_menu_open_source_licenses);
        assertEquals(LicensesActivity.class.getName(), intent.getComponent().getClassName());
        created[0] = Robolectric.buildActivity(LicensesActivity.class, intent).create();
        return created[0].get();
    }

    private LicensesActivity openLicences() {
        ActivityController<LicensesActivity>[] created = new ActivityController[1];
        LicensesActivity licences = openLicences(created);
        // Runs the rest of the lifecycle; idle() lets the posted list loading finish.
        created[0].start().postCreate(null).resume().visible();
        idle();
        return licences;
    }

    /** The card of the library named name. */
    private static View card(Activity licences, String name) {
        for (TextView view : texts(licences.findViewById(R.id.licenses_list), new ArrayList<>())) {
            if (view.getId() == R.id.licenses_card_name && view.getText().toString().equals(name)) {
                // The name view's grandparent is the card view.
                return (View) view.getParent().getParent();
            }
        }
        throw new AssertionError("no card for " + name);
    }

    /** The text of a card's view, or null while it is hidden. */
    private static String text(View card, int id) {
        TextView view = card.findViewById(id);
        // Returning null for a hidden view lets a test check that a field is hidden.
        return view.getVisibility() == View.VISIBLE ? view.getText().toString() : null;
    }

    @Test
    public void licencesShowTheLoaderThenACardPerDefinedLibrary() {
        ActivityController<LicensesActivity>[] created = new ActivityController[1];
        LicensesActivity licences = openLicences(created);
        ViewGroup list = licences.findViewById(R.id.licenses_list);
        // Right after create, the list holds only the loader item.
        assertEquals(1, list.getChildCount());
        assertNotNull(list.getChildAt(0).findViewById(R.id.loader_item_id));
        created[0].start().postCreate(null).resume().visible();
        idle();
        assertEquals(menuTitle(R.id.input_menu_open_source_licenses), ((Toolbar) licences.findViewById(R.id.licenses_toolbar)).getTitle());
        int libraries = 0;
        // One string resource starting with define_ but not define_license_ per library; the list
        // has to hold exactly that many cards, so the loader is gone.
        for (Field field : R.string.class.getFields()) {
            libraries += field.getName().startsWith("define_") && !field.getName().startsWith("define_license_") ? 1 : 0;
        }
        assertEquals(libraries, list.getChildCount());
        View fastAdapter = card(licences, "FastAdapter");
        assertEquals("Mike Penz", text(fastAdapter, R.id.licenses_card_author));
        assertEquals("5.7.0", text(fastAdapter, R.id.licenses_card_version));
        assertEquals("Apache License 2.0", text(fastAdapter, R.id.licenses_card_license));
        // A library without a version has its version field hidden.
        assertNull(text(card(licences, "ADVobfuscator"), R.id.licenses_card_version));
    }

    @Test
    public void licenceCardClicksOpenTheWebsitesAndTheLicenceText() {
        LicensesActivity licences = openLicences();
        View fastAdapter = card(licences, "FastAdapter");
        // A tap on the author opens the author's website, and a tap or long press on the card
        // opens the library's website; an author without a website starts nothing.
        fastAdapter.findViewById(R.id.licenses_card_author).performClick();
        assertEquals(Uri.parse("https://mikepenz.dev"), shadowOf(licences).getNextStartedActivity().getData());
        fastAdapter.performClick();
        assertEquals(Uri.parse("https://github.com/mikepenz/FastAdapter"), shadowOf(licences).getNextStartedActivity().getData());
        card(licences, "Boost").performLongClick();
        assertEquals(Uri.parse("https://github.com/boostorg/boost"), shadowOf(licences).getNextStartedActivity().getData());
        card(licences, "androidx.activity:activity").findViewById(R.id.licenses_card_author).performClick();
        assertNull(shadowOf(licences).getNextStartedActivity());

        // A tap on the licence opens a dialog with the licence text, and a long press opens
        // another one.
        fastAdapter.findViewById(R.id.licenses_card_license).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        String licence = ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
        assertTrue(licence, licence.startsWith("Apache License 2.0"));
        assertTrue(licence, licence.contains("https://www.apache.org/licenses/LICENSE-2.0"));
        fastAdapter.findViewById(R.id.licenses_card_license).performLongClick();
        assertNotSame(dialog, ShadowDialog.getLatestDialog());
    }

    @Test
    public void errorDialogLinksOpenTheWebsiteAndMailTheDiagnostics() throws InterruptedException {
        // The output screen is given the "parameters" extra it reads.
        OutputActivity output = Robolectric.buildActivity(OutputActivity.class, new Intent().putExtra("parameters", "x")).setup().get();
        WebView webView = (WebView) output.binding.webView;
        // Reports a load error for the output URL to the client, which shows the error dialog.
        shadowOf(webView).getWebViewClient().onReceivedError(webView, -6, "net::ERR_CONNECTION_REFUSED", "https://www.localhost/app/output");
        idle();
        TextView message = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        Spanned text = (Spanned) message.getText();
        // The dialog's message is Spanned and carries clickable link spans.
        WebsiteLinkSpan[] website = text.getSpans(0, text.length(), WebsiteLinkSpan.class);
        // The website span covers the host name, and its click opens that host over https.
        assertEquals("www.localhost", text.subSequence(text.getSpanStart(website[0]), text.getSpanEnd(website[0])).toString());
        website[0].onClick(message);
        assertEquals(Uri.parse("https://www.localhost"), shadowOf(output).getNextStartedActivity().getData());

        PolicyLinkSpan[] policy = text.getSpans(0, text.length(), PolicyLinkSpan.class);
        assertEquals(context.getString(R.string.policy), text.subSequence(text.getSpanStart(policy[0]), text.getSpanEnd(policy[0])).toString());
        // resolvedHostName stays "(resolving)" until the lookup ends; waiting up to 50 × 100 ms =
        // 5 s lets the report contain the resolved address.
        for (int i = 0; i < 50 && "(resolving)".equals(FormulaUtils.resolvedHostName); i++) {
            Thread.sleep(100);
        }
        // The policy span composes a mail to the developer contact, with diagnostics holding the
        // address and the failing URL.
        policy[0].onClick(message);
        Intent mail = shadowOf(output).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals(Uri.parse("mailto:" + context.getString(R.string.developer_contact)), mail.getData());
        String report = mail.getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(report, report.contains("127.0.0.1"));
        assertTrue(report, report.contains("url = https://www.localhost/app/output"));
    }
}

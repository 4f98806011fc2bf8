/*
 * Common setup for the app's Robolectric tests. Before each test, NativeStandIn reports an intact,
 * undonated install, and the static flags of InputActivity, SettingsFragment and Application are
 * cleared so one test's values cannot leak into the next. The helpers drive the main looper,
 * search view trees for shown text, and build WebResourceRequests for a WebViewClient's intercept
 * path. The RenderingWebView shadow is registered through @Config for every subclass; it answers
 * postVisualStateCallback by posting the completion, so code that waits for a drawn state goes on
 * after the next idle().
 */
package de.midario.derivative_calculator;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.widget.TextView;

import app.callbacks.SettingsFragment;

import java.util.Map;

import nativestub.NativeStandIn;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowWebView;

/**
 * Base of the app's tests: each test begins behind the integrity check (a test's own call to the
 * native stand-in), with the app's static state as a fresh process has it. Robolectric's WebView
 * renders nothing; RenderingWebView answers visual-state callbacks as a rendering WebView does.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = AppTestCase.RenderingWebView.class)
public abstract class AppTestCase {
    @Before
    public void passIntegrityCheck() {
        NativeStandIn.setIntegrityIntact(true);
        NativeStandIn.setDonated(false);
        InputActivity.smallScreenWarningShown = false;
        SettingsFragment.tipPending = false;
        Application.showMilestone = false;
    }

    @After
    public void resetNativeStandIn() {
        NativeStandIn.setIntegrityIntact(false);
        NativeStandIn.setDonated(false);
    }

    /** Runs what is posted to the main thread, as its looper would. */
    protected static void idle() {
        // Runs the tasks that are due now; delayed tasks need idleFor to move the clock.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Whether a shown TextView under view reads text. */
    protected static boolean shows(View view, CharSequence text) {
        // isShown also needs every ancestor to be visible; the text is compared as a plain string,
        // so spans and styling are ignored.
        if (view instanceof TextView && view.isShown() && text.toString().equals(((TextView) view).getText().toString())) {
            return true;
        }
        // Depth-first search; the loop condition also checks for a ViewGroup, so a leaf view has
        // no children to visit.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (shows(((ViewGroup) view).getChildAt(i), text)) {
                return true;
            }
        }
        return false;
    }

    /** Whether the activity's window shows the string with this id. */
    protected static boolean shows(Activity activity, int text) {
        // Searches from the decor view, which covers the toolbar and content of the activity's
        // window.
        return shows(activity.getWindow().getDecorView(), activity.getText(text));
    }

    /** A main-frame GET of url, as a WebView hands it to its client. */
    protected static WebResourceRequest request(String url) {
        // A fixed main-frame GET with no redirect, gesture or headers; only the URL differs
        // between calls.
        return new WebResourceRequest() {
            public Uri getUrl() {
                return Uri.parse(url);
            }

            public boolean isForMainFrame() {
                return true;
            }

            public boolean isRedirect() {
                return false;
            }

            public boolean hasGesture() {
                return false;
            }

            public String getMethod() {
                return "GET";
            }

            public Map<String, String> getRequestHeaders() {
                return Map.of();
            }
        };
    }

    /** A WebView that reports each visual state as drawn on the next turn of the main looper. */
    @Implements(WebView.class)
    public static class RenderingWebView extends ShadowWebView {
        @Implementation
        protected void postVisualStateCallback(long requestId, WebView.VisualStateCallback callback) {
            // The callback is posted instead of called at once, so it fires on a later idle(), as
            // a web view answers only after drawing.
            new Handler(Looper.getMainLooper()).post(() -> callback.onComplete(requestId));
        }
    }
}

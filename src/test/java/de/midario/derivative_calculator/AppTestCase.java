package de.midario.derivative_calculator;

import android.os.Handler;
import android.os.Looper;
import android.webkit.WebView;

import app.callbacks.SettingsFragment;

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

    /** A WebView that reports each visual state as drawn on the next turn of the main looper. */
    @Implements(WebView.class)
    public static class RenderingWebView extends ShadowWebView {
        @Implementation
        protected void postVisualStateCallback(long requestId, WebView.VisualStateCallback callback) {
            new Handler(Looper.getMainLooper()).post(() -> callback.onComplete(requestId));
        }
    }
}

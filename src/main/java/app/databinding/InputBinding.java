/*
 * Holds the input screen's views as final fields for InputActivity: the toolbar, the editor web
 * view with its progress bar, the cursor and edit buttons, the submit button, and the tab layout
 * with its pager of keyboard pages.
 */
package app.databinding;

import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.webkit.WebView;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.tabs.TabLayout;

/** The views of layout/input that InputActivity looks up. */
public final class InputBinding {
    public final LinearLayout root;
    public final Button inputBackspace;
    public final Button inputClear;
    public final Button inputCursorDown;
    public final Button inputCursorLeft;
    public final Button inputCursorRight;
    public final Button inputCursorUp;
    public final ProgressBar inputProgressIndicator;
    public final Button inputSubmit;
    public final TabLayout inputTabLayout;
    public final MaterialToolbar inputToolbar;
    public final ViewPager2 inputViewPager;
    /**
     * The editor page that InputJavascriptInterface reveals, directly or through a visual-state
     * callback.
     */
    public final WebView inputWebView;

    /**
     * Only stores its arguments. Unlike OptionsBinding, nothing is looked up or checked for null
     * here, so the caller must pass the views it found.
     */
    public InputBinding(LinearLayout root, Button inputBackspace, Button inputClear, Button inputCursorDown,
            Button inputCursorLeft, Button inputCursorRight, Button inputCursorUp, ProgressBar inputProgressIndicator,
            Button inputSubmit, TabLayout inputTabLayout, MaterialToolbar inputToolbar, ViewPager2 inputViewPager,
            WebView inputWebView) {
        this.root = root;
        this.inputBackspace = inputBackspace;
        this.inputClear = inputClear;
        this.inputCursorDown = inputCursorDown;
        this.inputCursorLeft = inputCursorLeft;
        this.inputCursorRight = inputCursorRight;
        this.inputCursorUp = inputCursorUp;
        this.inputProgressIndicator = inputProgressIndicator;
        this.inputSubmit = inputSubmit;
        this.inputTabLayout = inputTabLayout;
        this.inputToolbar = inputToolbar;
        this.inputViewPager = inputViewPager;
        this.inputWebView = inputWebView;
    }
}

/*
 * Runs the formula-entry screen. A WebView loads an input page, and buttons and keyboard pages
 * send JavaScript actions into it, while a view model holds the expression, the cursor position
 * and the differentiation options. Submitting validates the view model's LaTeX and, depending on
 * the errors, warnings or hints it produces, either shows a dialog or builds a query string and
 * starts OutputActivity. On recreation, each view-model value is copied into the saved-instance
 * bundle and read back in onCreate. A six-step tutorial highlights views in turn. Back presses
 * first abort the tutorial, then return to the first tab, then need a second press within 1.5
 * seconds to leave.
 */
package de.midario.derivative_calculator;

import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBindings;
import app.callbacks.JobRunnable;
import androidx.viewpager2.widget.ViewPager2;

import app.about.LicensesOptions;
import app.actionmode.DialogParams;
import app.actionmode.TaskRunnable;
import app.animation.FadeAnimationFactory;
import app.animation.RevealAnimationFactory;
import app.callbacks.AnswerCancelListener;
import app.callbacks.BaseActivity;
import app.callbacks.DialogClickListener;
import app.callbacks.FinishOnDismissListener;
import app.callbacks.FormulaUtils;
import app.callbacks.InputActivityCallback;
import app.callbacks.InputActivityHolder;
import app.callbacks.InputDialogClickListener;
import app.callbacks.InputJavascriptInterface;
import app.callbacks.InputPagerAdapter;
import app.callbacks.InputWebChromeClient;
import app.callbacks.IntValueHolder;
import app.callbacks.KeyEventConsumer;
import app.callbacks.LocalAssetWebViewClient;
import app.callbacks.MainViewModel;
import app.callbacks.OvalShadowShape;
import app.callbacks.PageCallbackAdapter;
import app.callbacks.RepeatingTouchListener;
import app.callbacks.SettingsFragment;
import app.callbacks.ValueReceiver;
import app.callbacks.ViewLongClickListener;
import app.callbacks.ViewPagerHolder;
import app.compat.MenuApi28;
import app.databinding.InputBinding;
import app.dialog.AlertDialogBuilder;
import app.menu.GlobalLayoutCallback;
import app.menu.GroupedMenu;
import app.preference.PreferenceNames;
import app.shape.CircleShape;
import app.showcase.TutorialConfig;
import app.showcase.TutorialShowcase;
import app.snackbar.MessageBar;
import app.target.ShowcaseTarget;
import app.theme.ColorResolver;
import app.tutorial.TutorialBuilder;
import app.ui.ViewClickHandler;
import app.util.ServiceBridge;
import app.webview.WebViewTouchListener;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.Objects;
import java.util.regex.Matcher;

public class InputActivity extends BaseActivity {
	/**
	 * Static, so it is shared by every instance: once set, the small-screen warning in
	 * onInitialize is not shown again while the process lives.
	 */
	public static boolean smallScreenWarningShown;
	public InputBinding binding;
	public Resources resources;
	public MainViewModel viewModel;
	public boolean pageLoaded;
	public boolean apiReady;
	/**
	 * Set when OutputActivity is launched and cleared in onResume; while true, taps on the submit
	 * button are ignored, so one submission cannot start the output screen twice.
	 */
	public boolean outputStarted;
	/**
	 * Time of the last back press that showed the exit hint; it starts at 0, so the first press
	 * always shows the hint.
	 */
	public long lastBackPressTime;
	/**
	 * Screen height in pixels, derived in onCreate from screenHeightDp and densityDpi;
	 * onInitialize and showTutorial compare it with dimension resources to decide whether to offer
	 * the tutorial and whether to warn about a small screen.
	 */
	public float screenHeightPx;
	/**
	 * Counter for JavaScript action ids; onCreate starts it at 1, and each action in onClick takes
	 * the current value and then increments it, so ids are not reused within one activity
	 * instance.
	 */
	public int nextActionId;
	/**
	 * Maps an action id to the view that started it, so the view can be found by id later; the
	 * entry is removed again when the action could not be sent.
	 */
	public Hashtable pendingActionViews;
	public boolean offscreenPreRaster;
	/**
	 * Start time of the running tutorial; onBackPressed subtracts it from the current time to log
	 * the abort duration and then resets it to 0.
	 */
	public long tutorialStartTime;
	/**
	 * Showcase most recently built by addTutorialStep, which then configures it and appends it to
	 * the builder's queue.
	 */
	public TutorialShowcase lastShowcase;
	/**
	 * When non-null, a back press dismisses this showcase instead of doing normal back handling.
	 */
	public TutorialShowcase activeShowcase;

	/**
	 * Builds the parameter string for OutputActivity from the view-model's options. Boolean flags
	 * are sent as the characters '1' and '0'. With variable "x", order 1, every flag false and the
	 * expression "x", the string is
	 * "expr=%7B%5CLaTeX%7Dx&diffvar=x&difforder=1&simplify=0&...&implicit=0".
	 */
	public final void startOutput(final String str, final boolean exiting) {
		// implicit carries the URL-encoded dependent variable only in implicit differentiation;
		// otherwise it is the character '0'.
		final String str2 = "expr=" + Uri.encode("{\\LaTeX}" + str) + "&diffvar=" + Uri.encode((String) this.viewModel.variableOfDifferentiation.getValue()) + "&difforder=" + this.viewModel.orderOfDifferentiation.getValue() + "&simplify=" + (((Boolean) this.viewModel.simplifyExpressions.getValue()) ? '1' : '0') + "&simpallroots=" + (((Boolean) this.viewModel.simplifyAllRoots.getValue()) ? '1' : '0') + "&complex=" + (((Boolean) this.viewModel.useComplexDomain.getValue()) ? '1' : '0') + "&keepdecimals=" + (((Boolean) this.viewModel.keepDecimals.getValue()) ? '1' : '0') + "&showsteps=" + (((Boolean) this.viewModel.showSteps.getValue()) ? '1' : '0') + "&calcroots=" + (((Boolean) this.viewModel.calculateRoots.getValue()) ? '1' : '0') + "&implicit=" + (((Boolean) this.viewModel.implicitDifferentiation.getValue()) ? Uri.encode((String) this.viewModel.dependentVariable.getValue()) : '0');
		// The query string and the flag are the only data handed to the output screen; submit
		// always passes true for the flag.
		final Intent launchIntent = new Intent(this, OutputActivity.class);
		launchIntent.putExtra("parameters", str2);
		launchIntent.putExtra("allow_to_ask_user_for_review", exiting);
		this.startActivity(launchIntent);
		// Set after startActivity so onClick ignores further submit taps until onResume clears it.
		this.outputStarted = true;
	}

	/**
	 * Returns true when the script was handed to the WebView, with no result callback, and false
	 * when the input page is not ready (apiReady false). In that case, if a view is given, it also
	 * shows a not-ready message anchored to that view and gives negative haptic feedback. onClick
	 * relies on the false result to drop its pending-action entry.
	 */
	public final boolean runWebAction(final View view, final String expression) {
		if (this.apiReady) {
			this.binding.inputWebView.evaluateJavascript(expression, null);
		} else {
			if (view != null) {
				final MessageBar create_warning = MessageBar.make(view, view.getResources().getText(R.string.input_not_ready));
				create_warning.setAnchorView(view);
				create_warning.show();
				FormulaUtils.performHaptic(view, false);
			}
			return false;
		}
		return true;
	}

	/**
	 * Loads string resource n and passes it through keepStringsTogether. It then deletes every
	 * double quote and turns each pair of single quotes into one double quote, so a resource can
	 * carry a literal quote as two apostrophes. For example, say ''hi'' becomes say "hi", and "x"
	 * becomes x. The whole text is given an absolute size of 15, with true meaning the size is in
	 * density-independent pixels.
	 */
	public final SpannableString styledText(final int n) {
		final SpannableString spannableString = new SpannableString((CharSequence) FormulaUtils.keepStringsTogether(this.getString(n)).replace((CharSequence) "\"", (CharSequence) "").replace((CharSequence) "''", (CharSequence) "\""));
		spannableString.setSpan((Object) new AbsoluteSizeSpan(15, true), 0, spannableString.length(), 33);
		return spannableString;
	}

	public final void showTutorial() {
		// The tutorial runs only when the screen is at least tutorial_min_height tall; otherwise
		// an explanatory dialog is shown instead.
		if (this.screenHeightPx >= this.resources.getDimension(R.dimen.tutorial_min_height)) {
			final TabLayout tabs = this.binding.inputTabLayout;
			// Switches to the first tab so the keyboard-pages step highlights the first page.
			tabs.selectTab(tabs.getTabAt(0));
			final TutorialConfig tutorialConfig = new TutorialConfig();
			tutorialConfig.delay = -1L;
			tutorialConfig.maskColor = Color.parseColor("#dd335075");
			tutorialConfig.contentTextColor = Color.parseColor("#ffffff");
			tutorialConfig.dismissTextColor = Color.parseColor("#ffffff");
			tutorialConfig.delay = 250L;
			tutorialConfig.dismissTextStyle = Typeface.DEFAULT_BOLD;
			tutorialConfig.renderOverNavigationBar = true;
			final TutorialBuilder tutorialBuilder = new TutorialBuilder(28, false);
			tutorialBuilder.listener = null;
			tutorialBuilder.activity = this;
			final LinkedList showcaseQueue = new LinkedList();
			tutorialBuilder.showcaseQueue = showcaseQueue;
			tutorialBuilder.config = tutorialConfig;
			// The six addTutorialStep calls queue showcases in the order they appear here, and
			// that is the order the user sees them; only the final overflow-menu step passes true,
			// so it shows the done label instead of next.
			this.addTutorialStep(tutorialBuilder, this.binding.inputWebView, R.string.tutorial_input_field, false);
			this.addTutorialStep(tutorialBuilder, (View) this.binding.inputCursorDown.getParent(), R.string.tutorial_cursor_buttons, false);
			this.addTutorialStep(tutorialBuilder, this.binding.inputViewPager, R.string.tutorial_keyboard_pages, false);
			this.addTutorialStep(tutorialBuilder, this.binding.inputTabLayout, R.string.tutorial_keyboard_tabs, false);
			this.addTutorialStep(tutorialBuilder, this.binding.inputSubmit, R.string.tutorial_submit, false);
			this.addTutorialStep(tutorialBuilder, this.findViewById(R.id.action_overflow_button), R.string.tutorial_overflow_menu, true);
			if (showcaseQueue.size() > 0) {
				tutorialBuilder.start();
			}
			// Recorded so that onBackPressed can log how long the tutorial ran before it was
			// aborted.
			this.tutorialStartTime = System.currentTimeMillis();
			tutorialBuilder.listener = new InputActivityCallback(this, 1);
			FormulaUtils.logEvent(this, "tutorial_start", null);
		} else {
			final AlertDialogBuilder alertDialogBuilder = new AlertDialogBuilder(this);
			alertDialogBuilder.setTitle(R.string.tutorial_unavailable_title);
			final DialogParams params = (DialogParams) alertDialogBuilder.params;
			params.message = params.context.getText(R.string.tutorial_unavailable_message);
			alertDialogBuilder.setNeutralButton(R.string.ok, null);
			alertDialogBuilder.show();
		}
	}

	/**
	 * Validates the expression held in the view model. validateEquation fills three lists, which
	 * the logging labels E:, W: and H: and the dialogs show as errors, warnings and hints. Errors
	 * take precedence over warnings, and warnings over hints. Only when all three lists are empty
	 * is the output started directly; warning and hint dialogs pass the validated string to
	 * InputDialogClickListener. The flag b is forwarded unchanged to validateEquation.
	 */
	public final void submit(final View view, final boolean b) {
		final String expressionLatex = (String) this.viewModel.expressionLatex.getValue();
		final String variable = (String) this.viewModel.variableOfDifferentiation.getValue();
		// The dependent variable is used only in implicit differentiation; otherwise null is
		// passed, and the log bundle omits it.
		final String dependentVariable = ((Boolean) this.viewModel.implicitDifferentiation.getValue()) ? (String) this.viewModel.dependentVariable.getValue() : null;
		final ArrayList<String> list = new ArrayList<String>();
		final ArrayList<String> list2 = new ArrayList<String>();
		final ArrayList<String> list3 = new ArrayList<String>();
		final String validateEquation;
		final String simplifyLatex;
		try {
			// The validated string is what later goes to startOutput; its simplified form is used
			// only for logging.
			validateEquation = FormulaUtils.validateEquation(this, expressionLatex, variable, dependentVariable, b, list, list2, list3);
			simplifyLatex = FormulaUtils.simplifyLatex(validateEquation);
		} catch (Exception ex) {
			// Any exception from validation ends the submission: it is logged, an error dialog
			// with linkified text is shown, and the method returns without starting output.
			FormulaUtils.logError(this, FormulaUtils.formatMessage("parsing exception, expressionLatexShort: \"{0}\"", FormulaUtils.simplifyLatex(expressionLatex)), ex);
			final AlertDialogBuilder dialogBuilder = new AlertDialogBuilder(this);
			dialogBuilder.setTitle(R.string.error_title);
			((DialogParams) dialogBuilder.params).message = FormulaUtils.linkifyUrls(this, this.getString(R.string.input_parse_exception_message) + "\n\n" + FormulaUtils.getWebsiteMessage(this));
			dialogBuilder.setNeutralButton(R.string.button_close, null);
			FormulaUtils.enableDialogLinks(dialogBuilder.show());
			FormulaUtils.logMessage(FormulaUtils.formatMessage("Parsing exception:\nexpressionLatex = {0}\nexception = {1}", expressionLatex, ex));
			return;
		}
		// Analytics bundle shared by every outcome below and handed to the dialog listeners, so
		// the same data is logged whichever path is taken.
		final Bundle bundle = new Bundle();
		bundle.putString("expression_latex_short", FormulaUtils.truncateForLog(simplifyLatex));
		bundle.putString("variable_of_differentiation", variable);
		if (dependentVariable != null) {
			bundle.putString("dependent_variable", dependentVariable);
		}
		bundle.putLong("error_count", (long) list.size());
		bundle.putLong("warning_count", (long) list2.size());
		bundle.putLong("hint_count", (long) list3.size());
		// The three lists are joined with the prefixes E:, W: and H:, concatenated and truncated
		// into one log message.
		bundle.putString("message", FormulaUtils.truncateForLog(FormulaUtils.joinWithSeparators(null, "E:", list) + FormulaUtils.joinWithSeparators(null, "W:", list2) + FormulaUtils.joinWithSeparators(null, "H:", list3)));
		// Errors block submission: the dialog has only a close button.
		if (!list.isEmpty()) {
			FormulaUtils.performHaptic(view, false);
			final AlertDialogBuilder dialogBuilder2 = new AlertDialogBuilder(this);
			dialogBuilder2.setTitle(R.string.input_errors_title);
			((DialogParams) dialogBuilder2.params).message = FormulaUtils.joinWithSeparators("\n\n", (list.size() == 1) ? "" : "• ", list);
			dialogBuilder2.setNeutralButton(R.string.button_close, null);
			dialogBuilder2.show();
			FormulaUtils.logEvent(this, "submit_error", bundle);
		} else if (!list2.isEmpty()) {
			FormulaUtils.performHaptic(view, false);
			// Hints are appended to the warnings so that both are shown in one dialog
			final Iterator<String> index = list3.iterator();
			while (index.hasNext()) {
				list2.add(this.getString(R.string.hint_label) + ": " + index.next());
			}
			final AlertDialogBuilder dialogBuilder3 = new AlertDialogBuilder(this);
			dialogBuilder3.setTitle(R.string.warning_title);
			((DialogParams) dialogBuilder3.params).message = FormulaUtils.joinWithSeparators("\n\n", list2.size() == 1 ? null : "• ", list2);
			// Continue anyway hands the validated equation and the log bundle to the listener in
			// mode 0, the only way past a warning.
			dialogBuilder3.setPositiveButton(R.string.button_continue_anyway, new InputDialogClickListener(this, validateEquation, bundle, 0));
			dialogBuilder3.setNegativeButton(R.string.cancel, null);
			dialogBuilder3.show();
			FormulaUtils.logEvent(this, "submit_warning", bundle);
		} else if (!list3.isEmpty()) {
			FormulaUtils.performHaptic(view, false);
			final AlertDialogBuilder dialogBuilder4 = new AlertDialogBuilder(this);
			dialogBuilder4.setTitle(R.string.hint_label);
			((DialogParams) dialogBuilder4.params).message = FormulaUtils.joinWithSeparators("\n\n", (list3.size() == 1) ? null : "• ", list3);
			// The hint dialog's OK button carries the same data in mode 1, so acknowledging hints
			// still leads on from the validated equation.
			dialogBuilder4.setNeutralButton(R.string.ok, new InputDialogClickListener(this, validateEquation, bundle, 1));
			dialogBuilder4.show();
			FormulaUtils.logEvent(this, "submit_hint", bundle);
		} else {
			// Only a clean validation gives positive haptic feedback and starts output at once.
			FormulaUtils.performHaptic(view, true);
			this.startOutput(validateEquation, true);
			FormulaUtils.logEvent(this, "submit", bundle);
		}
	}

	@Override
	public final void onBackPressed() {
		if (this.activeShowcase != null) {
			// The duration is taken before tutorialStartTime is reset, because the reset would
			// spoil the subtraction.
			final long duration = System.currentTimeMillis() - this.tutorialStartTime;
			this.tutorialStartTime = 0L;
			final TutorialShowcase showcase = this.activeShowcase;
			showcase.dismissed = true;
			// The showcase is animated out toward its target point when animation is enabled, and
			// removed from the window directly otherwise.
			if (showcase.shouldAnimate) {
				showcase.animationFactory.animateOut(showcase, ((ShowcaseTarget) showcase.target).getPoint(), showcase.fadeDuration, new ServiceBridge(28, showcase));
			} else {
				showcase.removeFromWindow();
			}
			FormulaUtils.logLongEvent(this, "tutorial_abort", "duration", duration);
		} else if (this.binding.inputTabLayout.getSelectedTabPosition() != 0) {
			final TabLayout tabs = this.binding.inputTabLayout;
			tabs.selectTab(tabs.getTabAt(0));
		} else {
			final long currentTimeMillis = System.currentTimeMillis();
			// A second back press within 1.5 seconds leaves the activity
			if (currentTimeMillis > this.lastBackPressTime + 1500L) {
				final View root = this.binding.root;
				FormulaUtils.performHaptic(root, false);
				final MessageBar create_error = MessageBar.make(root, root.getResources().getText(R.string.press_back_again_to_exit));
				create_error.show();
				this.lastBackPressTime = currentTimeMillis;
			} else {
				super.onBackPressed();
			}
		}
	}

	/**
	 * Views tagged with a string are keyboard keys whose parsed "action" attribute is sent as
	 * JavaScript. Untagged views are dispatched by id to submit, clear or options reset.
	 */
	public void onClick(final View view) {
		final Object tag = view.getTag();
		if (tag instanceof String) {
			// The tag is parsed as style-like attributes, and only the "action" entry is used; a
			// tag without it does nothing.
			final String hashMap = (String) FormulaUtils.parseStyleAttributes((String) tag).get("action");
			if (hashMap != null) {
				final int actionId = this.nextActionId;
				this.nextActionId = actionId + 1;
				// The view is stored before the script is sent so a result can be matched back to
				// it by id. For example, action value E with id 5 yields the script
				// action(function(api){return(E)},5).
				this.pendingActionViews.put(actionId, view);
				if (!this.runWebAction(view, "action(function(api){return(" + hashMap + ")}," + actionId + ")")) {
					this.pendingActionViews.remove(actionId);
				}
			}
		} else {
			final int id = view.getId();
			if (id == R.id.input_submit) {
				// Submission first evaluates the trivial script "0" in the WebView; the submit
				// task runs from the ValueReceiver once that value comes back, and only when
				// output is not already started.
				if (!this.outputStarted) {
					final WebView webView = this.binding.inputWebView;
					final TaskRunnable task = new TaskRunnable(this, 3, view);
					webView.evaluateJavascript("0", new ValueReceiver(this, task));
				}
			} else if (id == R.id.input_clear) {
				if (((String) this.viewModel.expressionLatex.getValue()).isEmpty()) {
					FormulaUtils.performHaptic(view, true);
					return;
				}
				final MessageBar create_warning_1 = MessageBar.make(view, view.getResources().getText(R.string.clear_long_press_hint));
				create_warning_1.setAnchorView(view);
				create_warning_1.show();
				FormulaUtils.performHaptic(view, false);
			} else if (id == R.id.options_reset_to_default) {
				// These values match the defaults used when onCreate restores from a bundle; the
				// expression itself is not changed.
				this.viewModel.setVariableOfDifferentiation("x");
				this.viewModel.setOrderOfDifferentiation(1);
				this.viewModel.setSimplifyExpressions(false);
				this.viewModel.setSimplifyAllRoots(false);
				this.viewModel.setUseComplexDomain(false);
				this.viewModel.setKeepDecimals(false);
				this.viewModel.setShowSteps(false);
				this.viewModel.setCalculateRoots(false);
				this.viewModel.setImplicitDifferentiation(false);
				this.viewModel.setDependentVariable("y");
			}
		}
	}

	@Override
	public final void onCreate(final Bundle bundle) {
		super.onCreate(bundle);
		// The single-element array is a mutable flag for the JobRunnable callback; if it is still
		// false after NativeLib.m8, a failure dialog is shown.
		final boolean[] array = {false};
		NativeLib.m8(new JobRunnable(12, array));
		if (!array[0]) {
			FormulaUtils.logError(this, "Integrity check failed", null);
			final AlertDialogBuilder dialogBuilder = new AlertDialogBuilder(this);
			final DialogParams params = (DialogParams) dialogBuilder.params;
			dialogBuilder.setTitle(R.string.integrity_check_failed_title);
			params.message = FormulaUtils.linkifyUrls(this, FormulaUtils.formatMessage(this.getString(R.string.integrity_check_failed_message), this.getString(R.string.developer_contact)));
			dialogBuilder.setNeutralButton(R.string.ok, null);
			params.onDismissListener = new FinishOnDismissListener(0, this);
			FormulaUtils.enableDialogLinks(dialogBuilder.show());
			FormulaUtils.logMessage("Integrity check failed");
			// Returning here leaves binding and viewModel null, which is why onSaveInstanceState
			// checks viewModel for null.
			return;
		}
		this.setTheme(R.style.AppTheme);
		this.themeApplied = true;
		this.needsConsent = true;
		this.resources = this.getResources();
		final View inflate = this.getLayoutInflater().inflate(R.layout.input, null, false);
		// missingId always holds the id currently being looked up, so the exception at the end
		// names the first required view that was not found.
		int missingId = R.id.input_backspace;
		final Button button = (Button) ViewBindings.findChildViewById(inflate, R.id.input_backspace);
		if (button != null) {
			missingId = R.id.input_clear;
			final Button button2 = (Button) ViewBindings.findChildViewById(inflate, R.id.input_clear);
			if (button2 != null) {
				missingId = R.id.input_cursor_down;
				final Button button3 = (Button) ViewBindings.findChildViewById(inflate, R.id.input_cursor_down);
				if (button3 != null) {
					missingId = R.id.input_cursor_left;
					final Button button4 = (Button) ViewBindings.findChildViewById(inflate, R.id.input_cursor_left);
					if (button4 != null) {
						missingId = R.id.input_cursor_right;
						final Button button5 = (Button) ViewBindings.findChildViewById(inflate, R.id.input_cursor_right);
						if (button5 != null) {
							missingId = R.id.input_cursor_up;
							final Button button6 = (Button) ViewBindings.findChildViewById(inflate, R.id.input_cursor_up);
							if (button6 != null) {
								missingId = R.id.input_progress_indicator;
								final ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(inflate, R.id.input_progress_indicator);
								if (progressBar != null) {
									missingId = R.id.input_submit;
									final Button button7 = (Button) ViewBindings.findChildViewById(inflate, R.id.input_submit);
									if (button7 != null) {
										missingId = R.id.input_tab_layout;
										final TabLayout tabLayout = (TabLayout) ViewBindings.findChildViewById(inflate, R.id.input_tab_layout);
										if (tabLayout != null) {
											missingId = R.id.input_toolbar;
											final MaterialToolbar materialToolbar = (MaterialToolbar) ViewBindings.findChildViewById(inflate, R.id.input_toolbar);
											if (materialToolbar != null) {
												missingId = R.id.input_view_pager;
												final ViewPager2 viewPager2 = (ViewPager2) ViewBindings.findChildViewById(inflate, R.id.input_view_pager);
												if (viewPager2 != null) {
													missingId = R.id.input_web_view;
													final WebView webView = (WebView) ViewBindings.findChildViewById(inflate, R.id.input_web_view);
													if (webView != null) {
														final LinearLayout linearLayout = (LinearLayout) inflate;
														this.binding = new InputBinding(linearLayout, button, button2, button3, button4, button5, button6, progressBar, button7, tabLayout, materialToolbar, viewPager2, webView);
														this.setContentView(linearLayout);
														this.setSupportActionBar(this.binding.inputToolbar);
														this.viewModel = (MainViewModel) new ViewModelProvider(this).get(MainViewModel.class);
														// A non-null bundle means recreation: every option
														// is read back with the same keys
														// onSaveInstanceState writes, falling back to the
														// reset defaults, and the cursor to -1.
														if (bundle != null) {
															this.viewModel.setExpressionLatex(bundle.getString("expression_latex", ""));
															this.viewModel.setVariableOfDifferentiation(bundle.getString("variable_of_differentiation", "x"));
															this.viewModel.setOrderOfDifferentiation(bundle.getInt("order_of_differentiation", 1));
															this.viewModel.setSimplifyExpressions(bundle.getBoolean("simplify_expressions", false));
															this.viewModel.setSimplifyAllRoots(bundle.getBoolean("simplify_all_roots", false));
															this.viewModel.setUseComplexDomain(bundle.getBoolean("use_complex_domain", false));
															this.viewModel.setKeepDecimals(bundle.getBoolean("keep_decimals", false));
															this.viewModel.setShowSteps(bundle.getBoolean("show_steps", false));
															this.viewModel.setCalculateRoots(bundle.getBoolean("calculate_roots", false));
															this.viewModel.setImplicitDifferentiation(bundle.getBoolean("implicit_differentiation", false));
															this.viewModel.setDependentVariable(bundle.getString("dependent_variable", "y"));
															final long long1 = bundle.getLong("cursor_position", -1L);
															final MutableLiveData cursorPosition = this.viewModel.cursorPosition;
															if (((Long) cursorPosition.getValue()) != long1) {
																cursorPosition.setValue(long1);
															}
														}
														final Configuration configuration = this.resources.getConfiguration();
														this.nextActionId = 1;
														this.pendingActionViews = new Hashtable();
														final WebView inputWebView = this.binding.inputWebView;
														final Hashtable greekLetters = FormulaUtils.greekLetters;
														// The WebView background is set to the theme's
														// colorSurface, with 0 as the fallback when the
														// attribute is not resolved, so the page area
														// matches the surrounding surface.
														final TypedArray obtainStyledAttributes = this.obtainStyledAttributes(new int[]{R.attr.colorSurface});
														final int color = obtainStyledAttributes.getColor(0, 0);
														obtainStyledAttributes.recycle();
														inputWebView.setBackgroundColor(color);
														final WebSettings settings = inputWebView.getSettings();
														settings.setJavaScriptEnabled(true);
														settings.setSupportZoom(false);
														// Offscreen pre-raster is switched on only when
														// FormulaUtils.isWebViewOptimized reports true; the
														// result is kept in a field.
														this.offscreenPreRaster = FormulaUtils.isWebViewOptimized();
														if (this.offscreenPreRaster) {
															settings.setOffscreenPreRaster(true);
														}
														inputWebView.setOnKeyListener(new KeyEventConsumer());
														final Matcher matcher = FormulaUtils.chromeVersionPattern.matcher(inputWebView.getSettings().getUserAgentString());
														if (matcher.find()) {
															// Groups 1, 3 and 4 of the user-agent match are read
															// as the major, build and patch numbers. For
															// example, 96.0.4664.45 falls inside the range below
															// and gets the touch listener, while 98.0.4758.82
															// does not.
															final int int1 = Integer.parseInt(Objects.requireNonNull(matcher.group(1)));
															final int int2 = Integer.parseInt(Objects.requireNonNull(matcher.group(3)));
															final int int3 = Integer.parseInt(Objects.requireNonNull(matcher.group(4)));
															// Touch workaround for WebView versions from 95.0.4609 up to before 98.0.4758.82
															if ((int1 > 95 || (int1 == 95 && int2 >= 4609)) && (int1 < 98 || (int1 == 98 && (int2 < 4758 || (int2 == 4758 && int3 < 82))))) {
																inputWebView.setOnTouchListener(new WebViewTouchListener(inputWebView));
															}
														}
														// Two LocalAssetWebViewClient instances are made:
														// the one with false is installed directly, and the
														// one with true is passed to NativeLib.m4 together
														// with the JavaScript interface and the chrome
														// client.
														inputWebView.setWebViewClient(new LocalAssetWebViewClient(this, false));
														NativeLib.m4(inputWebView, new InputJavascriptInterface(this), new LocalAssetWebViewClient(this, true), new InputWebChromeClient());
														// The page URL is built from the website_host string
														// resource.
														inputWebView.loadUrl("https://www." + this.getString(R.string.website_host) + "/app/input.html");
														// The expression observer uses callback mode 3, and
														// one mode-4 callback instance is shared by both the
														// variable and the order of differentiation.
														this.viewModel.expressionLatex.observe(this, new InputActivityCallback(this, 3));
														final InputActivityCallback inputActivityCallback = new InputActivityCallback(this, 4);
														this.viewModel.variableOfDifferentiation.observe(this, inputActivityCallback);
														this.viewModel.orderOfDifferentiation.observe(this, inputActivityCallback);
														this.viewModel.cursorPosition.observe(this, new InputActivityCallback(this, 0));
														this.binding.inputClear.setOnLongClickListener(new ViewLongClickListener(0, this));
														// These five buttons each get their own
														// RepeatingTouchListener with a new
														// ViewClickHandler.
														for (final Button button8 : new Button[] { this.binding.inputBackspace, this.binding.inputCursorDown, this.binding.inputCursorLeft, this.binding.inputCursorRight, this.binding.inputCursorUp }) {
															button8.setOnTouchListener(new RepeatingTouchListener(new ViewClickHandler(1)));
														}
														// Four holders, for indices 0 through 3, give the
														// pager adapter its four keyboard pages.
														final ArrayList list = new ArrayList();
														list.add(new IntValueHolder(0));
														list.add(new IntValueHolder(1));
														list.add(new IntValueHolder(2));
														list.add(new IntValueHolder(3));
														final TabLayout inputTabs = this.binding.inputTabLayout;
														final ViewPager2 inputPager = this.binding.inputViewPager;
														final Hashtable greekLetters2 = FormulaUtils.greekLetters;
														inputPager.setAdapter(new InputPagerAdapter(this.getSupportFragmentManager(), this.lifecycleRegistry, list));
														// The tab listener wraps the pager and the page
														// callback below wraps the tabs, linking tab
														// selection and page changes; the contains check
														// keeps the tab listener from being added twice.
														final ViewPagerHolder tutorialDismissListener = new ViewPagerHolder(inputPager);
														final ArrayList selectedListeners = inputTabs.selectedListeners;
														if (!selectedListeners.contains(tutorialDismissListener)) {
															selectedListeners.add(tutorialDismissListener);
														}
														final PageCallbackAdapter pageUpdateCallback = new PageCallbackAdapter(0, inputTabs);
														((ArrayList) inputPager.pageChangeCallbacks.target).add(pageUpdateCallback);
														FormulaUtils.applyButtonStyling(linearLayout);
														final float heightDp = configuration.screenHeightDp;
														// densityDpi/160 converts dp to pixels; for example,
														// 640 dp at 420 dpi gives 2.625 × 640 = 1680 px.
														this.screenHeightPx = this.getResources().getDisplayMetrics().densityDpi / 160.0f * heightDp;
														return;
													}
												}
											}
										}
									}
								}
							}
						}
					}
				}
			}
		}
		// Reached only when a required child view is missing from the layout; the message carries
		// that view's resource name.
		throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
	}

	@Override
	public final boolean onCreateOptionsMenu(final Menu menu) {
		// Group dividers are enabled through GroupedMenu when possible, otherwise through the API
		// 28 helper; on older platforms with a plain menu, none are shown.
		if (menu instanceof GroupedMenu) {
			((GroupedMenu) menu).setGroupDividerEnabled(true);
		} else if (Build.VERSION.SDK_INT >= 28) {
			MenuApi28.setGroupDividerEnabled(menu);
		}
		this.getMenuInflater().inflate(R.menu.input, menu);
		return true;
	}

	@Override
	public final boolean onOptionsItemSelected(final MenuItem menuItem) {
		final int itemId = menuItem.getItemId();
		// The selected item's title is reused as the screen title for the info pages and the
		// licenses screen.
		final String string = menuItem.getTitle().toString();
		if (itemId == R.id.input_menu_preferences) {
			// Clears the pending settings tip before the preferences screen opens.
			SettingsFragment.tipPending = false;
			this.startActivity(new Intent(this, PreferencesActivity.class));
			return true;
		}
		if (itemId == R.id.input_menu_show_tutorial) {
			this.showTutorial();
			return true;
		}
		if (itemId == R.id.input_menu_recommend_app) {
			final String string2 = this.getString(R.string.app_name);
			// The share text is formatted with the app name and a store link built from this
			// package name, and offered through a chooser.
			FormulaUtils.startActivitySafely(this, this.binding.root, Intent.createChooser(new Intent("android.intent.action.SEND").setType("text/plain").putExtra("android.intent.extra.SUBJECT", string2).putExtra("android.intent.extra.TEXT", FormulaUtils.formatMessage(this.getString(R.string.recommend_app_text), string2, "https://play.google.com/store/apps/details?id=" + this.getPackageName())), (CharSequence) null));
			return true;
		}
		if (itemId == R.id.input_menu_rate_app) {
			// Opens the store page through a market URI built from the package name, via
			// startActivitySafely.
			FormulaUtils.startActivitySafely(this, this.binding.root, new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=" + this.getPackageName())).addFlags(1208483840));
			return true;
		}
		if (itemId == R.id.input_menu_donate) {
			final AlertDialogBuilder dialogBuilder = new AlertDialogBuilder(this);
			final DialogParams params = (DialogParams) dialogBuilder.params;
			dialogBuilder.setTitle(R.string.donate_dialog_title);
			params.message = params.context.getText(R.string.donate_dialog_message);
			dialogBuilder.setPositiveButton(R.string.donate_dialog_positive, new DialogClickListener(0, this));
			dialogBuilder.setNegativeButton(R.string.cancel, new DialogClickListener(1, this));
			// Cancelling the donate dialog goes to its own listener, separate from the positive
			// and negative buttons.
			params.onCancelListener = new AnswerCancelListener(this, 1);
			dialogBuilder.show();
			FormulaUtils.logEvent(this, "donate_dialog_show", null);
			return true;
		}
		if (itemId == R.id.input_menu_contact_and_privacy) {
			InfoActivity.start(R.string.info_page_contact_privacy, this, string);
			return true;
		}
		if (itemId == R.id.input_menu_open_source_licenses) {
			final LicensesOptions options = new LicensesOptions();
			options.title = string;
			options.showLicense = Boolean.TRUE;
			options.showVersion = true;
			final Class activityClass = options.activityClass;
			// The warning is only logged; the licenses screen is still started with the options
			// and title as extras.
			if (options.fields.length == 0) {
				Log.w("AboutLibraries", "Have you missed to call withFields(R.string.class.getFields())? - autoDetect won't work - https://github.com/mikepenz/AboutLibraries/wiki/HOWTO:-Fragment");
			}
			final Intent intent = new Intent(this, activityClass);
			intent.putExtra("data", options);
			final String title = options.title;
			if (title != null) {
				intent.putExtra("ABOUT_LIBRARIES_TITLE", title);
			}
			intent.putExtra("ABOUT_LIBRARIES_EDGE_TO_EDGE", false);
			intent.putExtra("ABOUT_LIBRARIES_SEARCH_ENABLED", false);
			intent.addFlags(268435456);
			this.startActivity(intent);
			return true;
		}
		if (itemId == R.id.input_menu_credits) {
			InfoActivity.start(R.string.info_page_credits, this, string);
			return true;
		}
		if (itemId == R.id.input_menu_changelog) {
			InfoActivity.start(R.string.info_page_changelog, this, string);
			return true;
		}
		return super.onOptionsItemSelected(menuItem);
	}

	@Override
	public final boolean onPrepareOptionsMenu(final Menu menu) {
		// The donate item is hidden whenever NativeLib.m10 returns true for the default shared
		// preferences; this runs each time the menu is prepared.
		menu.findItem(R.id.input_menu_donate).setVisible(!NativeLib.m10(this.getSharedPreferences(PreferenceNames.getDefaultName(this), 0)));
		return super.onPrepareOptionsMenu(menu);
	}

	@Override
	public final void onResume() {
		super.onResume();
		// Coming back from OutputActivity re-enables the submit button.
		this.outputStarted = false;
	}

	@Override
	public final void onSaveInstanceState(final Bundle bundle) {
		super.onSaveInstanceState(bundle);
		// viewModel is null when onCreate returned after a failed integrity check, so nothing is
		// saved in that case; otherwise the keys match the ones onCreate reads.
		if (this.viewModel != null) {
			bundle.putString("expression_latex", (String) this.viewModel.expressionLatex.getValue());
			bundle.putString("variable_of_differentiation", (String) this.viewModel.variableOfDifferentiation.getValue());
			bundle.putInt("order_of_differentiation", (Integer) this.viewModel.orderOfDifferentiation.getValue());
			bundle.putBoolean("simplify_expressions", (Boolean) this.viewModel.simplifyExpressions.getValue());
			bundle.putBoolean("simplify_all_roots", (Boolean) this.viewModel.simplifyAllRoots.getValue());
			bundle.putBoolean("use_complex_domain", (Boolean) this.viewModel.useComplexDomain.getValue());
			bundle.putBoolean("keep_decimals", (Boolean) this.viewModel.keepDecimals.getValue());
			bundle.putBoolean("show_steps", (Boolean) this.viewModel.showSteps.getValue());
			bundle.putBoolean("calculate_roots", (Boolean) this.viewModel.calculateRoots.getValue());
			bundle.putBoolean("implicit_differentiation", (Boolean) this.viewModel.implicitDifferentiation.getValue());
			bundle.putString("dependent_variable", (String) this.viewModel.dependentVariable.getValue());
			bundle.putLong("cursor_position", (Long) this.viewModel.cursorPosition.getValue());
		}
	}

	@Override
	public final void onInitialize() {
		// The tutorial offer appears only on screens tall enough for the tutorial and only until
		// the tutorial_offered preference is set.
		if (this.screenHeightPx >= this.resources.getDimension(R.dimen.tutorial_min_height)) {
			final Hashtable greekLetters = FormulaUtils.greekLetters;
			if (!this.getSharedPreferences(PreferenceNames.getDefaultName(this), MODE_PRIVATE).getBoolean("tutorial_offered", false)) {
				final AlertDialogBuilder dialogBuilder = new AlertDialogBuilder(this);
				final DialogParams params = (DialogParams) dialogBuilder.params;
				dialogBuilder.setTitle(R.string.tutorial_offer_title);
				params.message = params.context.getText(R.string.tutorial_offer_message);
				dialogBuilder.setPositiveButton(R.string.tutorial_offer_yes, new DialogClickListener(2, this));
				dialogBuilder.setNegativeButton(R.string.tutorial_offer_no, new DialogClickListener(3, this));
				params.onCancelListener = new AnswerCancelListener(this, 0);
				dialogBuilder.show();
				// The preference is written as soon as the dialog is shown, so the offer is not
				// repeated whether the user accepts, declines or cancels.
				this.getSharedPreferences(PreferenceNames.getDefaultName(this), MODE_PRIVATE).edit().putBoolean("tutorial_offered", true).apply();
				FormulaUtils.logEvent(this, "tutorial_offer", null);
			}
		}
		// Independent of the tutorial offer: on a screen below activity_min_height, both dialogs
		// can appear, but this warning shows only once per process.
		if (this.screenHeightPx < this.resources.getDimension(R.dimen.activity_min_height) && !InputActivity.smallScreenWarningShown) {
			final AlertDialogBuilder dialogBuilder2 = new AlertDialogBuilder(this);
			dialogBuilder2.setTitle(R.string.warning_title);
			final DialogParams params2 = (DialogParams) dialogBuilder2.params;
			params2.message = params2.context.getText(R.string.small_screen_warning_message);
			dialogBuilder2.setNeutralButton(R.string.ok, null);
			dialogBuilder2.show();
			InputActivity.smallScreenWarningShown = true;
		}
	}

	/**
	 * Builds one showcase for the given view, with text from resource n and a done label instead
	 * of next when b is true. It sets the defaults, inflates the content, sets the shape and
	 * animation, attaches the listener, applies the builder's config and appends it to the
	 * builder's queue. Steps therefore appear in call order.
	 */
	public final void addTutorialStep(final TutorialBuilder tutorialBuilder, final View view, final int n, final boolean b) {
		final int s = ColorResolver.getColor(this, R.color.tutorial_text);
		final Hashtable greekLetters = FormulaUtils.greekLetters;
		// 16 dp converted to pixels, used as the oval shape's value; at 480 dpi it is 16 × 3 = 48
		// px. The shape padding below uses the same conversion, rounded.
		final float n2 = 16.0f * (this.getResources().getDisplayMetrics().densityDpi / 160.0f);
		final TutorialShowcase showcase = new TutorialShowcase(this);
		showcase.skipped = false;
		showcase.dismissed = false;
		showcase.shapePadding = 10;
		showcase.dismissOnTouch = false;
		showcase.shouldRender = false;
		showcase.renderOverNavigationBar = false;
		showcase.shouldAnimate = true;
		showcase.useRevealAnimation = false;
		showcase.fadeDuration = 300L;
		showcase.delay = 0L;
		showcase.bottomMargin = 0;
		showcase.singleUse = false;
		showcase.dismissOnTargetTouch = true;
		showcase.setWillNotDraw(false);
		showcase.listeners = new ArrayList();
		showcase.layoutListener = new GlobalLayoutCallback(4, showcase);
		showcase.getViewTreeObserver().addOnGlobalLayoutListener(showcase.layoutListener);
		showcase.setOnTouchListener(showcase);
		showcase.maskColor = Color.parseColor("#dd335075");
		showcase.setVisibility(View.INVISIBLE);
		// The content layout is inflated directly into the showcase, and the title, text, dismiss
		// and skip views are taken from it.
		final View content = LayoutInflater.from(showcase.getContext()).inflate(R.layout.showcase_content, showcase, true);
		showcase.contentBox = content.findViewById(R.id.content_box);
		showcase.titleView = (TextView) content.findViewById(R.id.tv_title);
		showcase.contentView = (TextView) content.findViewById(R.id.tv_content);
		(showcase.dismissButton = (TextView) content.findViewById(R.id.tv_dismiss)).setOnClickListener(showcase);
		(showcase.skipButton = (TextView) content.findViewById(R.id.tv_skip)).setOnClickListener(showcase);
		showcase.setTarget(new ShowcaseTarget(view));
		TutorialShowcase.setContentText(showcase, this.styledText(n));
		TutorialShowcase.setContentTextColor(showcase, s);
		TutorialShowcase.enableDismissOnTouch(showcase);
		TutorialShowcase.setDismissText(showcase, this.styledText(b ? R.string.tutorial_done : R.string.tutorial_next));
		TutorialShowcase.setDismissTextColor(showcase, s);
		showcase.setShape(new OvalShadowShape(n2));
		TutorialShowcase.setShapePadding(showcase, Math.round(16.0f * (this.getResources().getDisplayMetrics().densityDpi / 160.0f)));
		TutorialShowcase.setMaskColor(showcase, ColorResolver.getColor(this, R.color.tutorial_mask));
		// Fall back to a circle around the target when no shape is set
		if (showcase.shape == null) {
			final Rect bounds = ((ShowcaseTarget) showcase.target).getBounds();
			final int radius = Math.max(bounds.width(), bounds.height()) / 2;
			final CircleShape shape = new CircleShape();
			shape.radius = radius;
			showcase.setShape(shape);
		}
		// Since useRevealAnimation was set to false above, a showcase without a factory gets the
		// fade factory.
		if (showcase.animationFactory == null) {
			if (!showcase.useRevealAnimation) {
				final FadeAnimationFactory fadeFactory = new FadeAnimationFactory(12);
				new AccelerateDecelerateInterpolator();
				showcase.setAnimationFactory(fadeFactory);
			} else {
				final RevealAnimationFactory revealFactory = new RevealAnimationFactory(12);
				new AccelerateDecelerateInterpolator();
				showcase.setAnimationFactory(revealFactory);
			}
		}
		// The padding is applied after the shape is final, so it also covers the fallback circle.
		showcase.shape.setPadding(showcase.shapePadding);
		this.lastShowcase = showcase;
		final InputActivityHolder listener = new InputActivityHolder(this);
		final ArrayList listeners = showcase.listeners;
		if (listeners != null) {
			listeners.add(listener);
		}
		final TutorialShowcase last = this.lastShowcase;
		final TutorialConfig config = (TutorialConfig) tutorialBuilder.config;
		// The builder's shared config is applied last, on top of the per-step settings, and only
		// when one is set.
		if (config != null) {
			last.setConfig(config);
		}
		((LinkedList) tutorialBuilder.showcaseQueue).add(last);
	}
}

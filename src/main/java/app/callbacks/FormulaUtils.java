/*
 * Static helpers for a math-input app. Regex patterns and lookup tables parse the app's LaTeX-like
 * markup, where operators and constants are wrapped in \class{...}{...}. validateEquation combines
 * these patterns to check an entered expression, filling caller-supplied error, warning and note
 * lists, and returns a rewritten form. Other methods read consent, analytics, theme and feedback
 * settings from the default shared preferences, drive Firebase Analytics and Crashlytics, and
 * style buttons, links and dialog text. All state is static: the patterns and tables built in the
 * static blocks, the logEntries list and the two resolved-host fields that linkifyUrls shares with
 * background tasks.
 */
package app.callbacks;

import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.format.DateFormat;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.text.style.SubscriptSpan;
import android.text.style.SuperscriptSpan;
import android.view.Gravity;
import android.view.HapticFeedbackConstants;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.preference.EditTextPreference;
import androidx.preference.ListPreference;
import androidx.preference.Preference;
import androidx.webkit.WebViewFeature;

import com.google.android.gms.internal.measurement.LogEventRunnable;
import com.google.android.gms.internal.measurement.MeasurementClient;
import com.google.android.gms.internal.measurement.ResetAnalyticsDataRunnable;
import com.google.android.gms.internal.measurement.SetCollectionEnabledRunnable;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import colors.ColorResolver;
import compat.MessageDialog;
import compat.NightModes;
import consent.ConsentComponents;
import consent.ConsentManager;
import consent.ConsentManagerProvider;
import consent.ConsentStore;
import consent.StoredValues;
import notices.Notice;
import pairs.ValuePair;
import prefs.PreferenceAccess;
import tasks.ContextTask;

import de.midario.derivative_calculator.InputActivity;
import de.midario.derivative_calculator.R;

import java.util.Objects;

import java.io.File;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Pattern;

/**
 * Every member is static, so callers use the class directly without creating an instance.
 */
public abstract class FormulaUtils
{
    /**
     * Matches a constant wrapper such as \class{constant}{e} and captures the inner name, here e;
     * the name may not contain braces.
     */
    public static final Pattern constantClassPattern = Pattern.compile("\\\\class\\{constant\\}\\{([^{}]*)\\}");
    /**
     * Matches any operator whose class allows or needs a subscript, whatever its prime rule; it
     * has no capture group because subscriptedNamePattern embeds it.
     */
    public static final Pattern allowsSubscriptPattern = Pattern.compile("\\\\class\\{operator (?:allows|needs)-subscript (?:allows|forbids)-prime\\}\\{(?:[^{}]+)\\}");
    /**
     * Captures an operator whose class needs a subscript but which has no '_' after it;
     * validateEquation reports each such match as missing its subscript.
     */
    public static final Pattern needsSubscriptPattern = Pattern.compile("\\\\class\\{operator needs-subscript (?:allows|forbids)-prime\\}\\{([^{}]+)\\}(?!_)");
    /**
     * Matches operators whose class allows primes; primeSuffixPattern appends "'+" to it.
     */
    public static final Pattern allowsPrimePattern = Pattern.compile("\\\\class\\{operator (?:allows|forbids|needs)-subscript allows-prime\\}\\{(?:[^{}]+)\\}");
    /**
     * Matches every subscript and prime class combination and captures the operator name;
     * validateEquation walks these matches from left to right.
     */
    public static final Pattern operatorSubscriptPattern = Pattern.compile("\\\\class\\{operator (?:allows|forbids|needs)-subscript (?:allows|forbids)-prime\\}\\{([^{}]+)\\}");
    /**
     * Captures a constant directly followed by '_'; validateEquation reports each match as a
     * subscripted constant.
     */
    public static final Pattern constantSubscriptPattern = Pattern.compile("\\\\class\\{constant\\}\\{([^{}]+)\\}(?=_)");
    /**
     * A constant with an optional subscript of one letter or digit or a braced run of them, e.g.
     * \class{constant}{e}_{12}; its capture group shifts the group numbers of every pattern that
     * embeds it.
     */
    public static final Pattern constantTokenPattern = Pattern.compile("\\\\class\\{constant\\}\\{([^{}]+)\\}(?:_(?:[\\dA-Za-z]|\\{[\\dA-Za-z]+\\}))?");
    /**
     * With emptyBarsPattern and emptySqrtPattern, detects constructs holding only whitespace, e.g.
     * \left( \right), \left|\right| or \sqrt[ ].
     */
    public static final Pattern emptyParensPattern = Pattern.compile("\\\\left\\(\\s*\\\\right\\)");
    public static final Pattern emptyBarsPattern = Pattern.compile("\\\\left\\|\\s*\\\\right\\|");
    public static final Pattern emptySqrtPattern = Pattern.compile("\\\\sqrt\\[\\s*\\]");
    /**
     * Matches an empty sub- or superscript such as x_{ } or x^{}; validateEquation strips these
     * before any other check runs.
     */
    public static final Pattern emptySubscriptPattern = Pattern.compile("[_^]\\{\\s*\\}");
    /**
     * Any empty brace pair that remains after the stripping above is reported as empty braces.
     */
    public static final Pattern emptyBracesPattern = Pattern.compile("\\{\\s*\\}");
    /**
     * Three alternatives: a sub- or superscripted digit followed by a dot, as in x_2.; a dot with
     * no digit on either side; and a number with a second dot, as in 1.2.3.
     */
    public static final Pattern badDotPattern = Pattern.compile("[_^]\\d\\.|(?:^|\\D)\\.(?:$|\\D)|\\.\\d*\\.");
    /**
     * Alternatives, in order: two operators in a row (a leading minus is allowed, e.g. +-); an
     * operator right after _ or ^; an operator other than minus at the start or right after an
     * opening bracket or brace; any operator at the end or right before a closing bracket or
     * brace.
     */
    public static final Pattern doubleOperatorPattern = Pattern.compile("(?:[-+^=]|\\\\cdot)\\s*(?:[+^=]|\\\\cdot)|[_^](?:[-+^=]|\\\\cdot)|(?:^|\\\\left[(|]|\\{|\\[)\\s*(?:[+^=]|\\\\cdot)|(?:[-+^=]|\\\\cdot)\\s*(?:$|\\\\right[)|]|\\}|\\])");
    /**
     * Group 1 is the whole command and group 2 its name; the lookahead makes the full run of
     * letters after the backslash the name.
     */
    public static final Pattern latexCommandPattern = Pattern.compile("(\\\\([A-Za-z]+))(?![A-Za-z])");
    /**
     * Matches \frac only when a brace follows, so the matcher's end is the opening brace that
     * findClosingBracket starts from.
     */
    public static final Pattern fracPattern = Pattern.compile("\\\\frac(?=\\{)");
    public static final Pattern bracePattern = Pattern.compile("[{}]");
    /**
     * Accepts .5, 12, 12. and 12.5; the leading-dot alternative comes first so .5 is read as a
     * single number.
     */
    public static final Pattern numberPattern = Pattern.compile("\\.\\d+|\\d+(?:\\.\\d*)?");
    /**
     * A double-quoted run in which a backslash escapes the next character, so a quote preceded by
     * a backslash does not end the string.
     */
    public static final Pattern quotedStringPattern = Pattern.compile("\"(?:[^\"\\\\]|\\\\.)*\"");
    /**
     * Captures the operator names that validateEquation rewrites as their own \name command; every
     * other operator becomes \operatorname{name}.
     */
    public static final Pattern operatorFunctionPattern = Pattern.compile("\\\\class\\{operator (?:allows|forbids|needs)-subscript (?:allows|forbids)-prime\\}\\{(arc(?:cos|sin|tan)|(?:cos|cot|sin|tan)h?|csc|exp|lg|ln|log|sec)\\}");
    /**
     * Used with matches() against the operator name plus any primes, so a primed name never
     * matches; only matching names may take the exponent -1.
     */
    public static final Pattern trigFunctionPattern = Pattern.compile("^(?:(?:arc)?(?:cos|cot|csc|sec|sin|tan)|(?:ar)?(?:cos|cot|csc|sec|sin|tan)h?|exp|ln)$");
    /**
     * One "#key: value" entry; the value runs up to the next '#', so a value cannot itself contain
     * '#'.
     */
    public static final Pattern styleEntryPattern = Pattern.compile("#([\\dA-Za-z_-]+)\\s*:\\s*([^#]*)");
    /**
     * Either a range such as 2-3=subscript or a single index such as 0=bold; both ends are
     * inclusive.
     */
    public static final Pattern spanRangePattern = Pattern.compile("(\\d+)(?:-(\\d+))?=([\\dA-Za-z_-]+)");
    /**
     * Used with matches(), so only a whole lowercased two-letter code from this list puts a device
     * in region 1.
     */
    public static final Pattern countryCodePattern = Pattern.compile("at|be|bg|cy|cz|de|dk|ee|el|es|eu|fi|fr|gb|gr|hr|hu|ie|it|lt|lu|lv|mt|nl|pl|pt|ro|se|si|sk|uk");
    public static final Pattern chromeVersionPattern = Pattern.compile("\\bChrome/(\\d+)\\.(\\d+).(\\d+).(\\d+)\\b");
    /**
     * Matches letter runs in the space-separated form that validateEquation builds, e.g. "s q r t"
     * or "l n", plus a few single letters, \Gamma and subscripted forms; such runs are reported
     * through their own messages rather than as a generic product.
     */
    public static final Pattern unitPattern = Pattern.compile("[Aa] [Bb] [Ss]|[Ee] [Rr] [Ff](?: [CcIi])?|[Ee] [Xx] [Pp]|[Ll] (?:[Oo] [Gg]|[BbGgNn])|[Ss] [Qq] [Rr] [Tt]|(?:[Aa] (?:[Rr] (?: [Cc](?: [Oo])?)?)?)?(?:[Ss] [ei] [Nn]|[Cc] [Oo] [Ss](?: [Ee] [Nn])?|(?:[Cc] [Oo] )?(?:[Ss] [Ee] [Cc]|[Tt] (?:[Aa] [Nn]|[Gg]))|[Cc] (?:[Ss] [Cc]|[Oo] [Tt]|[Tt] [Gg]))(?: [Hh])?|(?:[SC] (?:h )?|l )i|E_[i1]|[SCW]|\\\\Gamma|[Gg] [Aa] [Mm] [Mm] [Aa]|(?:[Ll] [Oo] [Gg]|E|L i|\\\\psi|[Pp] [Ss] [Ii])_(?:[\\dA-Za-z]|\\{[\\dA-Za-z]+\\})");
    public static final Pattern leftParenPrefixPattern = Pattern.compile("^\\s*(?:\\s*\\^\\s*(?:[\\dA-Za-z]|\\{(\\d+)@.*@\\1\\}))?\\s*\\\\left\\(");
    /**
     * Captures a run of operator, bracket, digit or dot characters with the whitespace around it;
     * simplifyLatex replaces each match with the run alone.
     */
    public static final Pattern tokenPattern = Pattern.compile("\\s*([-+*^_=()\\[\\]{}|\\\\\\d.]+)\\s*");
    /**
     * A single-letter operator other than e or i whose class forbids a subscript but allows
     * primes; toVariableName returns just that letter for it.
     */
    public static final Pattern forbidsSubscriptPattern = Pattern.compile("\\\\class\\{operator forbids-subscript allows-prime\\}\\{([a-df-hj-z])\\}");
    public static final Pattern whitespacePattern = Pattern.compile("\\s+");
    /**
     * Captures a log base subscript of 0 or 1, which validateEquation reports as disallowed.
     */
    public static final Pattern logBasePattern = Pattern.compile("\\\\class\\{operator allows-subscript forbids-prime\\}\\{log\\}_([01])");
    /**
     * Ten or more '1' characters and nothing else; "1111111111" passes, "1111111110" does not.
     */
    public static final Pattern tenOnesPattern = Pattern.compile("^1{10,}$");
    /**
     * Timestamped lines appended by logMessage.
     */
    public static final ArrayList<String> logEntries = new ArrayList<String>();
    /**
     * Captures the number in file names of the form libnative-N.so for deleteStaleLibraries.
     */
    public static final Pattern nativeLibPattern = Pattern.compile("^libnative-([0-9]+)\\.so$");
    public static final Hashtable styleCache = new Hashtable<>();
    /**
     * linkifyUrls sets this to "(resolving)" before starting a lookup; it starts a new one only
     * while the value is null or begins with "(error: ".
     */
    public static String resolvedHostName;
    /**
     * Same sentinel scheme as resolvedHostName, but linkifyUrls only starts this lookup when
     * getConsentRegion returns 2.
     */
    public static String resolvedHostNameAlt;

    /**
     * Maps LaTeX Greek letter names, without the backslash, to their Unicode characters; the keys
     * also form the alternation used by the letter patterns built below.
     */
    public static final Hashtable<String, String> greekLetters = new Hashtable<>();

    /**
     * Java runs static initializers and field initializers in textual order, so this block must
     * stay above the two blocks that read greekLetters.
     */
    static
    {
        greekLetters.put("alpha", "\u03B1");
        greekLetters.put("beta", "\u03B2");
        greekLetters.put("gamma", "\u03B3");
        greekLetters.put("delta", "\u03B4");
        greekLetters.put("epsilon", "\u03F5");
        greekLetters.put("varepsilon", "\u03B5");
        greekLetters.put("zeta", "\u03B6");
        greekLetters.put("eta", "\u03B7");
        greekLetters.put("theta", "\u03B8");
        greekLetters.put("vartheta", "\u03D1");
        greekLetters.put("iota", "\u03B9");
        greekLetters.put("kappa", "\u03BA");
        greekLetters.put("varkappa", "\u03F0");
        greekLetters.put("lambda", "\u03BB");
        greekLetters.put("mu", "\u03BC");
        greekLetters.put("nu", "\u03BD");
        greekLetters.put("xi", "\u03BE");
        greekLetters.put("omicron", "\u03BF");
        greekLetters.put("pi", "\u03C0");
        greekLetters.put("varpi", "\u03D6");
        greekLetters.put("rho", "\u03C1");
        greekLetters.put("varrho", "\u03F1");
        greekLetters.put("sigma", "\u03C3");
        greekLetters.put("varsigma", "\u03C2");
        greekLetters.put("tau", "\u03C4");
        greekLetters.put("upsilon", "\u03C5");
        greekLetters.put("phi", "\u03D5");
        greekLetters.put("varphi", "\u03C6");
        greekLetters.put("chi", "\u03C7");
        greekLetters.put("psi", "\u03C8");
        greekLetters.put("omega", "\u03C9");
        greekLetters.put("Gamma", "\u0393");
        greekLetters.put("Delta", "\u0394");
        greekLetters.put("Theta", "\u0398");
        greekLetters.put("Lambda", "\u039B");
        greekLetters.put("Xi", "\u039E");
        greekLetters.put("Pi", "\u03A0");
        greekLetters.put("Sigma", "\u03A3");
        greekLetters.put("Upsilon", "\u03A5");
        greekLetters.put("Phi", "\u03A6");
        greekLetters.put("Psi", "\u03A8");
        greekLetters.put("Omega", "\u03A9");
    }

    /**
     * Reverse of greekLetters, from character back to name; every character in greekLetters is
     * distinct, so no entry overwrites another.
     */
    public static final Hashtable<String, String> greekNames = new Hashtable<>();
    /**
     * Command name to display symbol for replaceLatexSymbols; a name missing here is rendered as
     * nothing.
     */
    public static final Hashtable<String, String> symbolMap = new Hashtable<>();

    static
    {
        for (Map.Entry<String, String> entry : greekLetters.entrySet())
        {
            greekNames.put(entry.getValue(), entry.getKey());
            symbolMap.put(entry.getKey(), entry.getValue());
        }

        // \left and \right map to the empty string, so replaceLatexSymbols keeps only the bracket
        // after them, e.g. \left( becomes (.
        symbolMap.put("left", "");
        symbolMap.put("right", "");
        symbolMap.put("cdot", "\u22C5");
    }

    /**
     * These patterns embed the Greek alternation, so they are assigned in the static block below
     * instead of at their declarations.
     */
    public static final Pattern subscriptedNamePattern;
    public static final Pattern primeSuffixPattern;
    public static final Pattern subscriptLookaheadPattern;
    public static final Pattern longSubscriptPattern;
    public static final Pattern variablePattern;
    public static final Pattern simpleTermPattern;
    public static final Pattern argumentEndPattern;
    public static final Pattern implicitMulPattern;
    public static final Pattern wordSequencePattern;
    public static final Pattern functionDefPattern;
    public static final Pattern assignmentPattern;
    public static final Pattern differentialPattern;

    /**
     * Relies on greekLetters, constantTokenPattern, constantClassPattern, numberPattern and the
     * operator patterns above being initialized first, which textual order guarantees.
     */
    static
    {
        // Produces alpha|beta|... in the Hashtable's unspecified key order; the (?![A-Za-z])
        // lookahead after the group forces the full name to match, so that order does not change
        // any result.
        var greek = joinWithSeparators("|", null, Collections.list(greekLetters.keys()));
        // Any ASCII letter except lowercase e and i, or a backslashed Greek name; anyLetterPattern
        // below also admits e and i.
        var letterPattern = Pattern.compile("[A-Za-df-hj-z]|\\\\(?:" + greek + ")(?![A-Za-z])");
        var anyLetterPattern = Pattern.compile("[A-Za-z]|\\\\(?:" + greek + ")(?![A-Za-z])");
        var subscriptedLetterPattern = Pattern.compile("(?:" + letterPattern.pattern() + ")(?:_(?:[\\dA-Za-z]|\\{[\\dA-Za-z]+\\}))?");
        // A subscripted letter or a subscripted constant; it carries constantTokenPattern's
        // capture group into every pattern built from it.
        var subscriptedLetterOrConstPattern = Pattern.compile("(?:" + subscriptedLetterPattern.pattern() + ")|(?:" + constantTokenPattern.pattern() + ")");

        // validateEquation deletes every match and reports a repeated subscript if any '_' is
        // left; in x_1_2, removing x_ leaves 1_2, which still has one.
        subscriptedNamePattern = Pattern.compile("(?:(?:" + letterPattern.pattern() + ")|(?:" + allowsSubscriptPattern.pattern() + "))_");
        primeSuffixPattern = Pattern.compile("(?:" + allowsPrimePattern.pattern() + ")'+");
        // Captures a letter whose '_' does not start a valid subscript, i.e. neither one letter or
        // digit nor a braced alphanumeric run, as in x_+.
        subscriptLookaheadPattern = Pattern.compile("(" + letterPattern.pattern() + ")(?=_(?![\\dA-Za-z]|\\{[\\dA-Za-z]+\\}))");
        // Captures a letter whose braced subscript holds eleven or more letters or digits; the
        // lookahead only needs to see the first eleven.
        longSubscriptPattern = Pattern.compile("(" + letterPattern.pattern() + ")(?=_\\{[\\dA-Za-z]{11})");

        // The lookbehinds skip letters inside \operatorname{...} or a \class{...}{...} wrapper and
        // letters that continue a backslash command, such as the c in \cdot. Java only accepts
        // lookbehinds with a bounded maximum length, so each repetition in them is capped at 1000.
        variablePattern = Pattern.compile("(?<!\\\\operatorname\\{[^}]{0,1000}|\\\\class\\{[a-z\\s-]{0,1000}(\\}\\{[^}]{0,1000})?)(?:(?:(?<!\\\\[A-Za-z]{0,1000})[A-Za-df-hj-z])|(?:\\\\(?:" + greek + ")(?![A-Za-z])))(?:_(?:[\\dA-Za-z]|\\{[\\dA-Za-z]+\\}))?");
        // Anchored at both ends, so with find() it still only accepts an argument that is entirely
        // one subscripted letter, constant or number.
        simpleTermPattern = Pattern.compile("^(?:(?:" + subscriptedLetterPattern.pattern() + ")|(?:" + constantClassPattern.pattern() + ")|(?:" + numberPattern.pattern() + "))$");
        // A single simple term followed by the end, \right), \right|, ] or }; validateEquation
        // uses it for an operator argument written without parentheses, as in sin x.
        argumentEndPattern = Pattern.compile("^(?:(?:" + subscriptedLetterPattern.pattern() + ")|(?:" + constantClassPattern.pattern() + ")|(?:" + numberPattern.pattern() + "))(?=$|\\\\right[)|]|[\\]}])");
        // Flags a number whose predecessor is not an operator, an opening bracket, the '#'
        // operator marker, another part of a number or sub/superscript, or the inside of a braced
        // subscript; x2 is flagged, sin#2 and x_{a2} are not.
        implicitMulPattern = Pattern.compile("(?<!^|\\\\left[(|]|[-+=\\[#{]|\\\\cdot|(?<![_^])[\\d._^]|(" + letterPattern.pattern() + ")_\\{[\\dA-Za-z]{1,1000})(?:" + numberPattern.pattern() + ")");
        // A run of letters joined by single spaces with an optional trailing subscript, e.g. "s i
        // n", in the space-separated plain form; the lookbehind keeps it from starting inside a
        // command or a sub- or superscript.
        wordSequencePattern = Pattern.compile("(?<![\\\\A-Za-z_^])(?:" + anyLetterPattern.pattern() + ")(?: (?:" + anyLetterPattern.pattern() + "))*(?:_(?:[\\dA-Za-z]|\\{[\\dA-Za-z]+\\}))?(?![A-Za-z])");
        // Group 1 is the defined name (a letter, constant or single-letter operator) and, because
        // the embedded patterns add groups 2 and 3, the argument inside \left(...\right) is group
        // 4; f\left(x\right)= matches.
        functionDefPattern = Pattern.compile("^((?:" + subscriptedLetterOrConstPattern.pattern() + ")|(?:" + forbidsSubscriptPattern.pattern() + "))\\\\left\\((" + subscriptedLetterOrConstPattern.pattern() + ")\\\\right\\)=");
        // Group 1 is a leading name followed directly by '=', as in y=.
        assignmentPattern = Pattern.compile("^(" + subscriptedLetterOrConstPattern.pattern() + ")=");
        // Captures the variable after a standalone d in the plain form, where d x stands for a
        // differential.
        differentialPattern = Pattern.compile("(?<![\\\\A-Za-z])d (" + subscriptedLetterPattern.pattern() + ")(?![A-Za-z])");
    }

    /**
     * Applied in list order by simplifyLatex, e.g. \left(x\right) becomes (x).
     */
    public static final ArrayList<ValuePair<String, String>> replacements = new ArrayList<>();

    static
    {
        replacements.add(new ValuePair<>("\\cdot", "*"));
        replacements.add(new ValuePair<>("\\frac", "\\f"));
        replacements.add(new ValuePair<>("\\left(", "("));
        replacements.add(new ValuePair<>("\\left|", "|"));
        replacements.add(new ValuePair<>("\\operatorname", "\\o"));
        replacements.add(new ValuePair<>("\\right)", ")"));
        replacements.add(new ValuePair<>("\\right|", "|"));
        replacements.add(new ValuePair<>("\\sqrt", "\\s"));
    }

    /**
     * Writes the default string from defaultValueId into the preference found under
     * preferenceKeyId.
     */
    public static void applyPreferenceValue(SettingsFragment settingsFragment, int preferenceKeyId, int defaultValueId)
    {
        String defaultValue = settingsFragment.getString(defaultValueId);

        // Only EditTextPreference and ListPreference are written; a missing key yields null, which
        // fails both instanceof checks, so nothing changes.
        Preference preference = settingsFragment.findPreference(settingsFragment.getString(preferenceKeyId));
        if (preference instanceof EditTextPreference editTextPreference) {editTextPreference.setText(defaultValue);}
        else if (preference instanceof ListPreference listPreference) {listPreference.setValue(defaultValue);}
    }

    /**
     * Clears the consent manager's loaded form, stored values and saved status keys, marks it
     * uninitialized and then restores the IABTCF_gdprApplies value it had before.
     */
    public static void resetConsent(Context context)
    {
        // Read before the reset, with -1 standing for an absent key, so the value can be written
        // back at the end.
        int gdprApplies = PreferenceAccess.getDefault(context).getInt("IABTCF_gdprApplies", -1);

        var consentManager = (ConsentManager)((ConsentManagerProvider)ConsentComponents.get(context).managerProvider).get();
        consentManager.formLoader.loadedForm.set(null);

        ConsentStore store = consentManager.store;
        Application application = store.application;
        HashSet writtenKeys = store.writtenKeys;
        // The stored values named by writtenKeys are removed and the set is emptied, so the
        // store's record of written keys matches what remains.
        StoredValues.remove(application, writtenKeys);
        writtenKeys.clear();
        // commit() writes synchronously, so these keys are already gone when initialized is
        // cleared below.
        store.preferences.edit().remove("stored_info").remove("consent_status").remove("consent_type")
                .remove("privacy_options_requirement_status").remove("is_pub_misconfigured").remove("written_values")
                .commit();

        // The flag is written while holding the manager's lock object, which orders this write
        // with any code synchronizing on that same lock.
        synchronized (consentManager.lock) {consentManager.initialized = false;}

        // Only a value that existed before the reset is written back; an absent key stays absent.
        if (gdprApplies != -1)
        {
            context.getSharedPreferences(PreferenceAccess.getDefaultName(context), Context.MODE_PRIVATE).edit().putInt("IABTCF_gdprApplies", gdprApplies).apply();
        }
    }

    /**
     * Maps the stored theme choice to a default night mode.
     */
    public static void applyThemeFromPrefs(ContextWrapper contextWrapper)
    {
        String preferenceKey = contextWrapper.getString(R.string.theme_preference_key);
        String defaultValue = contextWrapper.getString(R.string.theme_preference_default_value);
        String value = contextWrapper.getSharedPreferences(PreferenceAccess.getDefaultName(contextWrapper), Context.MODE_PRIVATE).getString(preferenceKey, defaultValue);

        // Night modes: 1 = light, 2 = dark, -1 = follow system.
        switch (value)
        {
            // Any stored value other than these three leaves the current default night mode as it
            // was.
            case "light": NightModes.setDefault(1); break;
            case "dark": NightModes.setDefault(2); break;
            case "system_default": NightModes.setDefault(-1); break;
        }
    }

    /**
     * Shortens markup for comparison: \left( a \cdot b \right) becomes ( a * b ) after the
     * replacements and (a*b) after the whitespace around operator runs is stripped.
     */
    public static String simplifyLatex(String latex)
    {
        for (var replacement : replacements) {latex = latex.replace(replacement.first, replacement.second);}
        return tokenPattern.matcher(latex).replaceAll("$1");
    }

    /**
     * Walks from startPosition, counting openingBracket as +1 and closingBracket as -1 from
     * initialLevel, and returns the index just past the character that brings the level to zero.
     * For "a{b}c" from position 1 with level 0 it returns 4, the index of c.
     */
    public static int findClosingBracket(String text, int startPosition, char openingBracket, char closingBracket, int initialLevel)
    {
        int level = initialLevel;
        // The first pass reads text.charAt(startPosition), so the character at the start position
        // itself is counted.
        for (int i = startPosition + 1 ;; i++)
        {
            char c = text.charAt(i - 1);
            if (c == openingBracket) {level++;}
            else if (c == closingBracket) {level--;}
            // If the level never reaches zero, charAt runs past the end and throws
            // StringIndexOutOfBoundsException.
            if (level == 0) {return i;}
        }
    }

    /**
     * Starts the activity and turns any failure into a short notice attached to anyView.
     */
    public static void startActivitySafely(Context context, View anyView, Intent intent)
    {
        // Every exception is caught, such as no app handling the intent; when anyView is null the
        // failure is silent.
        try {context.startActivity(intent);}
        catch (Exception exception)
        {
            if (anyView != null) {Notice.create(anyView, anyView.getResources().getText(R.string.activity_unavailable)).show();}
        }
    }

    /**
     * Applies the result of isAnalyticsEnabled to both Firebase Analytics collection and
     * Crashlytics collection.
     */
    public static void updateAnalyticsConsent(Context context, int consentRegion)
    {
        boolean enabled = isAnalyticsEnabled(context, consentRegion);

        var firebaseAnalytics = FirebaseAnalytics.getInstance(context);
        MeasurementClient measurement = firebaseAnalytics.client;
        measurement.execute(new SetCollectionEnabledRunnable(measurement, Boolean.valueOf(enabled)));

        var firebaseCrashlytics = FirebaseCrashlytics.getInstance();
        firebaseCrashlytics.setCrashlyticsCollectionEnabled(enabled);

        // When collection is off, analytics data is also reset and unsent crash reports are
        // deleted, so nothing gathered earlier is sent later.
        if (!enabled)
        {
            measurement = firebaseAnalytics.client;
            measurement.execute(new ResetAnalyticsDataRunnable(measurement));
            firebaseCrashlytics.deleteUnsentReports();
        }
    }

    /**
     * Renders a string as a double-quoted literal with backslashes and quotes escaped.
     */
    public static String toQuotedString(String string_)
    {
        // Backslashes are escaped before quotes, otherwise the backslash added before each quote
        // would be doubled; a"b becomes "a\"b", and null becomes the bare word null.
        return string_ == null ? "null" : ("\"" + string_.replace("\\", "\\\\").replace("\"", "\\\"") + "\"");
    }

    /**
     * Turns a markup name into a readable name: a single-letter operator into its letter, a Greek
     * command into its character and a braced subscript into a plain one.
     */
    public static String toVariableName(String expression)
    {
        var matcher = forbidsSubscriptPattern.matcher(expression);
        // matches() requires the whole expression to be the operator wrapper.
        if (matcher.matches()) {return matcher.group(1);}

        matcher = constantClassPattern.matcher(expression);
        // Only a constant at position 0 is unwrapped, and the result is fed back in so its
        // subscript is normalized: \class{constant}{e}_{2} becomes e_{2} and then e_2.
        if (matcher.find() && matcher.start() == 0) {return toVariableName(matcher.replaceFirst("$1"));}

        int underscoreIndex = expression.indexOf('_');
        String name = (underscoreIndex == -1) ? expression : expression.substring(0, underscoreIndex);
        String subscript = (underscoreIndex == -1) ? "" : expression.substring(underscoreIndex + 1);
        // A backslashed Greek name becomes its character; any other backslashed name is kept as
        // written.
        if (name.startsWith("\\")) {name = greekLetters.getOrDefault(name.substring(1), name);}

        int subscriptLength = subscript.length();
        // A one-character subscript keeps its underscore and a braced one loses its braces, so
        // x_{12} becomes x_12.
        if (subscriptLength == 1) {subscript = "_" + subscript;}
        else if (subscriptLength >= 3 && subscript.startsWith("{") && subscript.endsWith("}")) {subscript = "_" + subscript.substring(1, subscriptLength - 1);}

        return name + subscript;
    }

    /**
     * Appends the message to logEntries with the current local time as prefix; the list is not
     * trimmed here.
     */
    public static void logMessage(String message)
    {
        String timeStamp = DateFormat.format("[yyyy-MM-dd@HH:mm:ss] ", new Date()).toString();
        logEntries.add(timeStamp + message);
    }

    public static SpannableString linkifyUrls(Context context, String text)
    {
        var spannable = new SpannableString(text);
        String url = "www." + context.getString(R.string.url);
        var urlStartPositions = new ArrayList<Integer>();

        // Positions are collected before any span is set; each search resumes after the previous
        // hit, so overlapping occurrences are not counted.
        for (int startPosition = 0 ;;)
        {
            int index = text.indexOf(url, startPosition);
            if (index == -1) {break;}
            urlStartPositions.add(index);
            startPosition = index + url.length();
        }

        for (int index : urlStartPositions)
        {
            spannable.setSpan(new WebsiteLinkSpan(context, url), index, index + url.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }

        String policy = context.getString(R.string.policy);
        var policyStartPositions = new ArrayList<Integer>();

        for (int startPosition = 0 ;;)
        {
            int index = text.indexOf(policy, startPosition);
            if (index == -1) {break;}
            policyStartPositions.add(index);
            startPosition = index + policy.length();
        }

        for (int index : policyStartPositions)
        {
            spannable.setSpan(new PolicyLinkSpan(context, policy), index, index + policy.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

            // The sentinel is stored before the thread starts, so later occurrences in this loop
            // and later calls do not start a second lookup while one is running.
            if (resolvedHostName == null || resolvedHostName.startsWith("(error: "))
            {
                resolvedHostName = "(resolving)";
                new Thread(new ContextTask(context, 3)).start();
            }

            // The second lookup runs only for region 2 and follows the same sentinel rule with its
            // own field.
            if (getConsentRegion(context) == 2 && (resolvedHostNameAlt == null || resolvedHostNameAlt.startsWith("(error: ")))
            {
                resolvedHostNameAlt = "(resolving)";
                new Thread(new PublicIpFetcher(0)).start();
            }
        }

        return spannable;
    }

    /**
     * LinkMovementMethod lets taps on link spans in the dialog's message view be handled.
     */
    public static void enableDialogLinks(MessageDialog dialog)
    {
        ((TextView)dialog.findViewById(android.R.id.message)).setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Fills {0} with the site address and {1} with the policy string, matching the texts
     * linkifyUrls turns into links.
     */
    public static String getPolicyMessage(Context context)
    {
        return formatMessage(context.getString(R.string.policy_message), "www." + context.getString(R.string.url), context.getString(R.string.policy));
    }

    /**
     * Fills {0} of the website message with the policy string.
     */
    public static String getWebsiteMessage(Context context)
    {
        return formatMessage(context.getString(R.string.website_message), context.getString(R.string.policy));
    }

    /**
     * Styles a TextView from its String tag, e.g. "#id: sin #styling: 0-2=bold": spans from the
     * styling entry, a tooltip and marker icon from a tooltip_<id> string and a second, smaller
     * line from an alternative_name_<id> string; a ViewGroup is searched recursively.
     */
    public static void applyButtonStyling(View view)
    {
        if (view instanceof TextView)
        {
            Object styleObject = view.getTag();
            // A TextView without a String tag is left untouched.
            if (!(styleObject instanceof String)) {return;}

            TextView textView = (TextView)view;
            Context context = view.getContext();
            Resources resources = context.getResources();
            var styleText = (String)styleObject;

            Hashtable<String, String> buttonStyle = parseStyleAttributes(styleText);

            // The builder starts from the current text, so the spans and the appended line are
            // added to it rather than replacing it.
            SpannableStringBuilder builder = new SpannableStringBuilder(textView.getText());
            String styling = buttonStyle.get("styling");

            if (styling != null)
            {
                var matcher = spanRangePattern.matcher(styling);

                while (matcher.find())
                {
                    int startIndex = Integer.parseInt(matcher.group(1));
                    String line = matcher.group(2);
                    // Ends are inclusive, so one is added: "2-3=subscript" spans [2, 4) and
                    // "0=bold" spans [0, 1).
                    int endIndex = 1 + (line == null ? startIndex : Integer.parseInt(line));

                    // Style names other than these four are ignored.
                    switch (matcher.group(3))
                    {
                        case "bold":
                            builder.setSpan(new StyleSpan(Typeface.BOLD), startIndex, endIndex, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                            break;

                        case "subscript":
                            // 3 / 4f is float division, 0.75.
                            builder.setSpan(new RelativeSizeSpan(3 / 4f), startIndex, endIndex, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                            builder.setSpan(new SubscriptSpan(), startIndex, endIndex, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                            break;

                        case "superscript":
                            builder.setSpan(new RelativeSizeSpan(3 / 4f), startIndex, endIndex, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                            builder.setSpan(new SuperscriptSpan(), startIndex, endIndex, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                            break;

                        case "non_literal":
                            builder.setSpan(new ForegroundColorSpan(ColorResolver.resolve(context, R.color.input_grid_button_non_literal)), startIndex, endIndex, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                            break;
                    }
                }
            }

            String buttonId = buttonStyle.get("id");

            if (buttonId != null)
            {
                int stringId;

                {
                    String stringName = "tooltip_" + buttonId;
                    // getIdentifier returns 0 when no such string resource exists, which skips the
                    // tooltip.
                    stringId = resources.getIdentifier(stringName, "string", context.getPackageName());
                }

                if (stringId != 0)
                {
                    String tooltip = context.getString(stringId);

                    if (!tooltip.isEmpty())
                    {
                        // keepStringsTogether runs first, then straight quotes are removed and a
                        // doubled apostrophe becomes one literal quote, so quoted phrases keep
                        // their spaces unbreakable but lose the quotes.
                        tooltip = FormulaUtils.keepStringsTogether(tooltip).replace("\"", "").replace("''", "\"");

                        // setTooltipText exists from API 26; older versions get ViewLongClickListener
                        // with the text.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {view.setTooltipText(tooltip);}
                        else {view.setOnLongClickListener(new ViewLongClickListener(1, tooltip));}

                        Drawable drawable = view.getContext().getDrawable(R.drawable.ic_tooltip_10);
                        ColorStateList tint = textView.getTextColors();

                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                        {
                            view.setForeground(drawable);
                            view.setForegroundGravity(Gravity.START | Gravity.TOP);
                            view.setForegroundTintList(tint);
                        }
                        else
                        {
                            // Before API 23 View.setForeground only works on FrameLayout, so the
                            // view is wrapped in one. The wrapper takes the view's original layout
                            // params and its index in the parent, so the child count is unchanged
                            // and a loop over the parent's children still sees the same positions.
                            var parent = (ViewGroup)view.getParent();
                            int viewIndex = parent.indexOfChild(view);
                            parent.removeViewAt(viewIndex);

                            var wrapper = new FrameLayout(view.getContext());
                            ViewGroup.LayoutParams params = view.getLayoutParams();
                            wrapper.setLayoutParams(params);
                            view.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

                            wrapper.addView(view);
                            wrapper.setForeground(drawable);
                            wrapper.setForegroundGravity(Gravity.START | Gravity.TOP);
                            wrapper.setForegroundTintList(tint);
                            parent.addView(wrapper, viewIndex);
                        }
                    }
                }

                {
                    String stringName = "alternative_name_" + buttonId;
                    stringId = resources.getIdentifier(stringName, "string", context.getPackageName());
                }

                if (stringId != 0)
                {
                    String alternativeName = context.getString(stringId);

                    if (!alternativeName.isEmpty())
                    {
                        // The +1 skips the newline, so the smaller size and color cover only the
                        // "=" and the name.
                        int startIndex = 1 + builder.length();
                        // Hair spaces instead of normal spaces keep the appended name compact.
                        builder.append('\n').append("=\u200A").append(alternativeName.replace(' ', '\u200A'));
                        int endIndex = builder.length();
                        builder.setSpan(new RelativeSizeSpan(0.5f), startIndex, endIndex, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                        builder.setSpan(new ForegroundColorSpan(ColorResolver.resolve(context, R.color.input_grid_button_alternative_name)), startIndex, endIndex, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                        // A spacing multiplier of 0.775 tightens the label now that it has two
                        // lines.
                        textView.setLineSpacing(0, 0.775f);
                    }
                }
            }

            textView.setText(builder);
        }
        else if (view instanceof ViewGroup)
        {
            var viewGroup = (ViewGroup)view;
            int childCount = viewGroup.getChildCount();

            // childCount is read once; the pre-API-23 wrapping replaces a child in place, so the
            // count stays valid.
            for (int i = 0; i < childCount; ++i) {applyButtonStyling(viewGroup.getChildAt(i));}
        }
    }

    /**
     * Analytics runs only if the user preference is on; region 2 then allows it, region 3 forbids
     * it and any other region needs full personal consent.
     */
    public static boolean isAnalyticsEnabled(Context context, int consentRegion)
    {
        String preferenceKey = context.getString(R.string.analytics_preference_key);
        boolean preferenceDefaultValue = Boolean.parseBoolean(context.getString(R.string.analytics_preference_default_value));
        if (!context.getSharedPreferences(PreferenceAccess.getDefaultName(context), Context.MODE_PRIVATE).getBoolean(preferenceKey, preferenceDefaultValue)) {return false;}
        if (consentRegion == 2) {return true;}
        if (consentRegion == 3) {return false;}
        return hasPersonalConsent(context);
    }

    /**
     * True only from API 23 and when the WebView supports both the visual state callback and
     * offscreen pre-rasterization features.
     */
    public static boolean isWebViewOptimized()
    {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M &&
               WebViewFeature.isFeatureSupported("VISUAL_STATE_CALLBACK") &&
               WebViewFeature.isFeatureSupported("OFF_SCREEN_PRERASTER");
    }

    /**
     * Checks an equation for numeratorVar, and for denominatorVar when one is given, appending
     * localized messages to the three lists. Without denominatorVar, one leading f(x)= or y= is
     * stripped as a name; with it, exactly one '=' outside all brackets is required. Then
     * operators, fractions, operators in sequence, dots, subscripts, primes and letter runs are
     * checked, and the equation is rewritten with variables in braces and operators as commands.
     * The returned string has collapsed whitespace and the message lists are deduplicated.
     */
    public static String validateEquation(InputActivity inputActivity, String equation, String numeratorVar, String denominatorVar, boolean showNote, ArrayList<String> errorMessages, ArrayList<String> warningMessages, ArrayList<String> noteMessages)
    {
        // Empty sub- and superscripts go first so every later pattern sees x instead of x_{}.
        equation = emptySubscriptPattern.matcher(equation).replaceAll("");
        int length = equation.length();
        int equalSigns = 0;

        for (int i = 0; i < equation.length(); i++)
        {
            if (equation.charAt(i) == '=') {equalSigns++;}
        }

        // Replaced below if a left-hand name is stripped, so later checks use the right-hand
        // side's variables.
        ArrayList<String> variables = extractSymbols(equation);

        if (denominatorVar == null)
        {
            boolean equationValid = false;
            String equationName = null;

            if (equalSigns == 1)
            {
                // For f\left(x\right)=x^2, equationName is f, the argument is x and only x^2 is
                // kept.
                var matcher = functionDefPattern.matcher(equation);

                if (matcher.find())
                {
                    equation = equation.substring(matcher.end());
                    equationName = toVariableName(matcher.group(1));
                    // Group 4 is the argument because the name part of functionDefPattern holds
                    // capture groups 2 and 3.
                    String functionArg = toVariableName(matcher.group(4));
                    String message = formatMessage(inputActivity.getString(R.string.assuming_equation), equationName + "(" + functionArg + ") =");

                    // It is only a note when the argument is numeratorVar or does not occur on the
                    // right; otherwise the argument shadows a variable and becomes a warning.
                    if (functionArg.equals(numeratorVar) || !extractSymbols(equation).contains(functionArg)) {noteMessages.add(message);}
                    else {warningMessages.add(message + " " + formatMessage(inputActivity.getString(R.string.shadowing_variable), functionArg));}

                    equationValid = true;
                }
                else
                {
                    matcher = assignmentPattern.matcher(equation);

                    if (matcher.find())
                    {
                        equationName = toVariableName(matcher.group(1));

                        // The assignment is rejected when its name occurs on the right side, so
                        // y=y+1 gives invalid_equation.
                        if (!extractSymbols(equation.substring(matcher.end())).contains(equationName))
                        {
                            equation = equation.substring(matcher.end());
                            noteMessages.add(formatMessage(inputActivity.getString(R.string.assuming_equation), equationName + " ="));
                            equationValid = true;
                        }
                        else {errorMessages.add(inputActivity.getString(R.string.invalid_equation));}
                    }
                    else {errorMessages.add(inputActivity.getString(R.string.invalid_equation));}
                }

                if (equationValid)
                {
                    // length is refreshed because the operator loop below compares indexes with
                    // it.
                    length = equation.length();
                    variables = extractSymbols(equation);
                }
            }
            else if (equalSigns > 1) {errorMessages.add(inputActivity.getString(R.string.too_many_equal_signs));}

            // When showNote is true, a missing numeratorVar is not reported.
            if (!showNote && !variables.contains(numeratorVar))
            {
                warningMessages.add(formatMessage(inputActivity.getString(R.string.does_not_contain_variable), numeratorVar));
            }
        }
        else
        {
            if (equalSigns == 1)
            {
                int bracketLevel1 = 0;
                int bracketLevel2 = 0;
                int bracketLevel3 = 0;
                int barLevel = 0;

                // Only the text before the first '=' is scanned; any bracket still open when it is
                // reached makes the '=' sit inside brackets, as in (a=b).
                for (int i = 0; i < length; i++)
                {
                    char c = equation.charAt(i);

                    if (c == '(') {bracketLevel1++;}
                    else if (c == ')') {bracketLevel1--;}
                    else if (c == '{') {bracketLevel2++;}
                    else if (c == '}') {bracketLevel2--;}
                    else if (c == '[') {bracketLevel3++;}
                    else if (c == ']') {bracketLevel3--;}
                    else if (c == '\\')
                    {
                        // Only \left| and \right| change barLevel; the '(' and ')' of \left( and
                        // \right) are counted by bracketLevel1 as plain characters.
                        String remainingString = equation.substring(i + 1);

                        if (remainingString.startsWith("left|")) {barLevel++;}
                        else if (remainingString.startsWith("right|")) {barLevel--;}
                    }
                    else if (c == '=')
                    {
                        if (bracketLevel1 != 0 || bracketLevel2 != 0 || bracketLevel3 != 0 || barLevel != 0)
                        {
                            errorMessages.add(inputActivity.getString(R.string.equal_sign_inside_brackets));
                        }

                        break;
                    }
                }
            }
            else {errorMessages.add(inputActivity.getString(R.string.missing_or_too_many_equal_signs));}

            if (denominatorVar.equals(numeratorVar))
            {
                errorMessages.add(formatMessage(inputActivity.getString(R.string.both_derivative_variables_same), numeratorVar));
            }

            // Both variables must occur; the lists come from extractSymbols on the whole equation
            // in this branch.
            if (!variables.contains(numeratorVar) || !variables.contains(denominatorVar))
            {
                errorMessages.add(formatMessage(inputActivity.getString(R.string.does_not_contain_both_variables), numeratorVar, denominatorVar));
            }
        }

        // The index after each operator's primes, subscript and exponent, in ascending order
        // because the matcher advances left to right.
        ArrayList<Integer> subscriptEndPositions = new ArrayList<>();
        var matcher = operatorSubscriptPattern.matcher(equation);

        while (matcher.find())
        {
            int startPosition = matcher.end();
            String variable = matcher.group(1);
            String realVariableName = replaceLatexSymbols(variable);
            var primes = new StringBuilder();
            int index = startPosition;

            // Primes directly after the operator are counted and kept in both names, e.g. f''
            // stays f''.
            while (index != length && equation.charAt(index) == '\'')
            {
                primes.append('\'');
                index++;
            }

            String displayName = variable + primes.toString();
            String variableName = realVariableName + primes.toString();

            // Skip subscript.
            if (index != length && equation.charAt(index) == '_')
            {
                // A braced subscript is skipped with findClosingBracket, any other subscript as
                // one character.
                index++;

                if (equation.charAt(index) == '{'){index = findClosingBracket(equation, index, '{', '}', 0);}
                else {index++;}
            }

            boolean isInverse = (index != length && equation.charAt(index) == '^');
            String exponent = null;

            if (isInverse)
            {
                index++;

                // A braced exponent is taken without its braces, so ^{-1} gives -1; an unbraced
                // one is a single character.
                if (equation.charAt(index) == '{')
                {
                    int newIndex = findClosingBracket(equation, index, '{', '}', 0);
                    exponent = equation.substring(index + 1, newIndex - 1);
                    index = newIndex;
                }
                else
                {
                    exponent = Character.toString(equation.charAt(index));
                    index++;
                }

                // Raising an operator to -1 is an error unless its displayed name, primes
                // included, matches trigFunctionPattern.
                if (exponent.equals("-1") && !trigFunctionPattern.matcher(displayName).matches())
                {
                    errorMessages.add(formatMessage(inputActivity.getString(R.string.inverse_function_cannot_be_inverted), variableName));
                }
            }

            subscriptEndPositions.add(index);
            String remainingString = equation.substring(index);
            // Nothing, a closing bracket, \cdot, or one of + = ] } right after the operator means
            // it has no argument.
            boolean isEndOfFormula = (remainingString.isEmpty() || remainingString.startsWith("\\right)") || remainingString.startsWith("\\right|") ||
                                      remainingString.startsWith("\\cdot") || "+=]}".indexOf(remainingString.charAt(0)) != -1);

            if (isEndOfFormula)
            {
                // The single letters f, g, h, u and v get their own message.
                if (variableName.length() == 1 && "fghuv".contains(variableName))
                {
                    errorMessages.add(formatMessage(inputActivity.getString(R.string.function_variable_without_argument), variableName));
                }
                else
                {
                    errorMessages.add(formatMessage(inputActivity.getString(R.string.function_without_argument), variableName));
                }
            }
            else if (!remainingString.startsWith("\\left("))
            {
                // Without \left(, the argument must be one simple term ending at a closing bracket
                // or the end, as in sin x; sin x y draws a warning.
                if (!argumentEndPattern.matcher(remainingString).find())
                {
                    warningMessages.add(formatMessage(inputActivity.getString(R.string.missing_arguments), variableName));
                }
            }
            else
            {
                // Index right after the ")" of "\right)".
                int argumentEnd = findClosingBracket(remainingString, 6, '(', ')', 1);
                // Strips the 6 characters of \left( and the 7 of \right): for \left(x\right)^2,
                // argumentEnd is 14 and the argument is x.
                String functionArg = remainingString.substring(6, argumentEnd - 7);
                boolean isSimpleArgument = simpleTermPattern.matcher(functionArg).find();

                // Only a power right after the closing \right) is examined; warnings are only
                // raised when the argument is not a simple term, except a power applied to an
                // operator that already carries a power other than -1, which is always warned
                // about.
                if (argumentEnd != remainingString.length() && remainingString.charAt(argumentEnd) == '^')
                {
                    argumentEnd++;
                    boolean isInversePower = remainingString.substring(argumentEnd).startsWith("{-1}");

                    if (isInverse)
                    {
                        if (exponent.equals("-1"))
                        {
                            String inverseName = variableName + "\u207B\u00B9";

                            if (isInversePower)
                            {
                                if (!isSimpleArgument)
                                {
                                    warningMessages.add(formatMessage(inputActivity.getString(R.string.function_value_inverse), inverseName));
                                }
                            }
                            else if (!isSimpleArgument)
                            {
                                warningMessages.add(formatMessage(inputActivity.getString(R.string.inverse_function_value_power), inverseName));
                            }
                        }
                        else
                        {
                            warningMessages.add(formatMessage(inputActivity.getString(R.string.function_power_value_power), variableName));
                        }
                    }
                    else if (isInversePower)
                    {
                        if (!isSimpleArgument)
                        {
                            warningMessages.add(formatMessage(inputActivity.getString(R.string.function_value_inverse), variableName));
                        }
                    }
                    else if (!isSimpleArgument)
                    {
                        warningMessages.add(formatMessage(inputActivity.getString(R.string.function_value_power), variableName));
                    }
                }
            }
        }

        // Mark the end of each operator with '#' for the implicit multiplication check.
        String markedEquation;

        {
            // A '#' is inserted at each recorded position so implicitMulPattern sees a number
            // directly after an operator, as in sin#2, as its argument; offset accounts for the
            // characters already inserted.
            StringBuilder stringBuilder = new StringBuilder(equation);
            int offset = 0;

            for (int index : subscriptEndPositions)
            {
                int bracketIndex = index + offset;
                stringBuilder.insert(bracketIndex, '#');
                offset++;
            }

            markedEquation = stringBuilder.toString();
        }

        matcher = fracPattern.matcher(equation);

        while (matcher.find())
        {
            int startIndex = matcher.end();
            // The two calls skip the numerator and then the denominator, so for \frac{1}{x}^2 the
            // index lands on ^ and the warning is raised.
            startIndex = findClosingBracket(equation, startIndex, '{', '}', 0);
            startIndex = findClosingBracket(equation, startIndex, '{', '}', 0);

            if (startIndex != length && equation.charAt(startIndex) == '^')
            {
                warningMessages.add(inputActivity.getString(R.string.inverse_fraction_cannot_be_inverted));
            }
        }

        if (equation.isEmpty()) {errorMessages.add(inputActivity.getString(R.string.missing_expression));}
        if (emptyBracesPattern.matcher(equation).find()) {errorMessages.add(inputActivity.getString(R.string.empty_braces));}

        matcher = doubleOperatorPattern.matcher(equation);

        while (matcher.find())
        {
            // Symbols are rendered and braces removed before the length test: {+ becomes + and is
            // one operator, +\cdot becomes two.
            String operator = replaceLatexSymbols(matcher.group());
            operator = bracePattern.matcher(operator).replaceAll("");

            if (operator.length() == 1)
            {
                errorMessages.add(formatMessage(inputActivity.getString(R.string.single_operator), operator));
            }
            else {errorMessages.add(formatMessage(inputActivity.getString(R.string.multiple_operators), operator));}
        }

        if (badDotPattern.matcher(equation).find()) {errorMessages.add(inputActivity.getString(R.string.bad_dot));}

        // Runs on the marked copy, while the other checks use the equation itself.
        matcher = implicitMulPattern.matcher(markedEquation);

        while (matcher.find())
        {
            errorMessages.add(formatMessage(inputActivity.getString(R.string.implicit_multiplication), matcher.group()));
        }

        if (emptyParensPattern.matcher(equation).find()) {errorMessages.add(inputActivity.getString(R.string.empty_parentheses));}
        if (emptyBarsPattern.matcher(equation).find()) {errorMessages.add(inputActivity.getString(R.string.empty_absolute_value));}

        matcher = needsSubscriptPattern.matcher(equation);

        while (matcher.find())
        {
            errorMessages.add(formatMessage(inputActivity.getString(R.string.needs_subscript), toVariableName(matcher.group(1))));
        }

        matcher = constantSubscriptPattern.matcher(equation);

        while (matcher.find())
        {
            errorMessages.add(formatMessage(inputActivity.getString(R.string.subscripted_constant), toVariableName(matcher.group(1))));
        }

        // x_1_2 still has a '_' after x_ is removed, so it counts as a repeated subscript.
        if (subscriptedNamePattern.matcher(equation).replaceAll("").indexOf('_') != -1)
        {
            errorMessages.add(inputActivity.getString(R.string.repeated_subscript));
        }

        matcher = subscriptLookaheadPattern.matcher(equation);

        while (matcher.find())
        {
            errorMessages.add(formatMessage(inputActivity.getString(R.string.subscript_lookahead), toVariableName(matcher.group(1))));
        }

        matcher = longSubscriptPattern.matcher(equation);

        while (matcher.find())
        {
            errorMessages.add(formatMessage(inputActivity.getString(R.string.overlong_subscript), toVariableName(matcher.group(1))));
        }

        // Any apostrophe not following a prime-allowing operator, as in x', means primes in a
        // place that does not take them.
        if (primeSuffixPattern.matcher(equation).replaceAll("").indexOf('\'') != -1)
        {
            errorMessages.add(inputActivity.getString(R.string.multiple_primes));
        }

        matcher = logBasePattern.matcher(equation);

        while (matcher.find())
        {
            errorMessages.add(formatMessage(inputActivity.getString(R.string.base_disallowed_for_log), matcher.group(1)));
        }

        // Starts the output rewrite: every variable is wrapped as <x>, so xy becomes <x><y>.
        equation = variablePattern.matcher(equation).replaceAll("<$0>");
        // Constants are wrapped the same way, and "> <" is closed up so adjacent names read as one
        // product.
        equation = constantClassPattern.matcher(equation).replaceAll("<$1>").replace("> <", "><");
        // Operators with their own LaTeX command become that command plus a space, e.g. \sin.
        equation = operatorFunctionPattern.matcher(equation).replaceAll("\\\\$1 ");
        equation = operatorSubscriptPattern.matcher(equation).replaceAll("\\\\operatorname{$1} ");
        equation = emptySqrtPattern.matcher(equation).replaceAll("\\\\sqrt");
        // The plain form has no markers and one space between adjacent names, so <s><i><n> reads
        // "s i n" for the letter-run checks below.
        String plainEquation = equation.replace("><", " ").replace(">", "").replace("<", "");

        matcher = differentialPattern.matcher(plainEquation);

        while (matcher.find())
        {
            String differentialVariable = toVariableName(matcher.group(1));
            String message1 = "";

            // The extra text is added only if the differential's variable is another variable that
            // occurs in the equation.
            if (!differentialVariable.equals(numeratorVar) && variables.contains(differentialVariable))
            {
                message1 = formatMessage(inputActivity.getString(R.string.shadowing_variable), differentialVariable) + ' ';
            }

            warningMessages.add(formatMessage(inputActivity.getString(R.string.differential), differentialVariable, message1));
        }

        matcher = wordSequencePattern.matcher(plainEquation);

        while (matcher.find())
        {
            String words = matcher.group();
            // The counter array starts at 0 for each run, so brace numbering restarts with 0 in
            // the text after the run.
            var wordsMatcher = leftParenPrefixPattern.matcher(indexBraceGroups(plainEquation.substring(matcher.end()), new int[]{ 0 }));

            // A letter run followed by \left(, optionally with an exponent, looks like a function
            // name unless unitPattern matches the whole run.
            if (wordsMatcher.find() && !unitPattern.matcher(words).matches())
            {
                StringBuilder rawFunction = new StringBuilder();
                StringBuilder formattedFunction = new StringBuilder();

                for (String word : words.split(" "))
                {
                    // The middle dot separates the letters in the shown product, e.g. s·i·n beside
                    // the raw sin.
                    if (formattedFunction.length() > 0) {formattedFunction.append('\u00B7');}
                    String wordString = toVariableName(word);
                    rawFunction.append(wordString);
                    formattedFunction.append(wordString);
                }

                String rawFunctionString = rawFunction.toString();
                String formattedFunctionString = formattedFunction.toString();

                if (!rawFunctionString.equals(numeratorVar) && !rawFunctionString.equals(denominatorVar))
                {
                    if (rawFunctionString.length() == 1 && "fghuv".contains(rawFunctionString))
                    {
                        warningMessages.add(formatMessage(inputActivity.getString(R.string.warn_about_variable), rawFunctionString));
                    }
                    else {warningMessages.add(formatMessage(inputActivity.getString(R.string.warn_about_function), rawFunctionString, formattedFunctionString));}

                    // continue skips the unitPattern scan below for a run that was already
                    // reported.
                    continue;
                }
            }

            wordsMatcher = unitPattern.matcher(words);

            while (wordsMatcher.find())
            {
                String words1 = wordsMatcher.group();
                String words2 = words1.replace(" ", "");

                if (!words2.equals(numeratorVar) && !words2.equals(denominatorVar))
                {
                    // The part before '_' is kept as a prefix for the single-token message.
                    String[] wordParts = words2.split("_");
                    String wordPrefix = wordParts.length == 2 ? wordParts[0] : words2;
                    wordParts = words1.split(" ");

                    // A match with no space, such as S or E_1, is only reported when it is
                    // directly followed by \left(.
                    if (wordParts.length == 1)
                    {
                        String realWords = toVariableName(words2);

                        if (!realWords.equals(numeratorVar) && !realWords.equals(denominatorVar))
                        {
                            String remainingString = plainEquation.substring(-wordsMatcher.start() + matcher.start() + wordsMatcher.end());

                            if (remainingString.startsWith(" \\left("))
                            {
                                warningMessages.add(formatMessage(inputActivity.getString(R.string.warn_about_unit), realWords, toVariableName(wordPrefix)));
                            }
                        }
                    }
                    else
                    {
                        StringBuilder rawUnits = new StringBuilder();
                        StringBuilder parsedUnits = new StringBuilder();

                        for (String part : wordParts)
                        {
                            if (parsedUnits.length() > 0) {parsedUnits.append('\u00B7');}
                            String partName = toVariableName(part);
                            rawUnits.append(partName);
                            parsedUnits.append(partName);
                        }

                        warningMessages.add(formatMessage(inputActivity.getString(R.string.warn_about_units), rawUnits.toString(), parsedUnits.toString()));
                    }
                }
            }
        }

        // The <> markers become braces in the result, so <x> ends as {x}.
        equation = equation.replace('<', '{').replace('>', '}');
        String result = whitespacePattern.matcher(equation).replaceAll(" ").trim();
        // Only the first copy of each message is kept, in original order.
        removeDuplicates(errorMessages);
        removeDuplicates(warningMessages);

        // The iterator's set stores the transformed message back in place of the one just read.
        for (var iterator = errorMessages.listIterator(); iterator.hasNext(); iterator.set(keepStringsTogether(iterator.next())));
        for (var iterator = warningMessages.listIterator(); iterator.hasNext(); iterator.set(keepStringsTogether(iterator.next())));

        return result;
    }

    /**
     * Deletes libnative-N.so files in the app's lib directory whose number is not 110; names that
     * do not match the pattern are left alone.
     */
    public static void deleteStaleLibraries(de.midario.derivative_calculator.Application application)
    {
        File routineTypesDir = application.getDir("lib", 0);
        File[] files = routineTypesDir.listFiles();
        // listFiles returns null when the directory cannot be listed, and requireNonNull then
        // throws NullPointerException.
        Objects.requireNonNull(files);

        for (var file : files)
        {
            var matcher = nativeLibPattern.matcher(file.getName());
            if (matcher.matches() && Integer.parseInt(Objects.requireNonNull(matcher.group(1))) != 110)
            {
                boolean deleteSucceeded = false;

                try {deleteSucceeded = file.delete();}
                catch (Exception ignored) {}

                // A file that could not be deleted now is queued for deletion when the process
                // ends.
                if (!deleteSucceeded) {file.deleteOnExit();}
            }
        }
    }

    /**
     * Strings over 100 characters become the first 50, an ellipsis and the last 49, 100 characters
     * in total; a 150-character string keeps characters 0 to 49 and 101 to 149.
     */
    public static String truncateForLog(String string_)
    {
        int length = string_.length();

        if (length <= 100) {return string_;}
        return string_.substring(0, 50) + '\u2026' + string_.substring(length - 49);
    }

    /**
     * Fills {0}, {1}, ... in pattern; with every apostrophe doubled, "It's {0}" formats with a
     * literal apostrophe, but resource strings cannot use MessageFormat quoting.
     */
    public static String formatMessage(String pattern, Object... substitutions)
    {
        // Double apostrophes to prevent MessageFormat from interpreting them as quotes.
        pattern = pattern.replace("'", "''");
        var format = new MessageFormat(pattern, Locale.ROOT);
        var buffer = new StringBuffer();
        return format.format(substitutions, buffer, null).toString();
    }

    // 1: EU/EEA, 2: other, 3: unknown.
    public static int getConsentRegion(Context context)
    {
        // A stored IABTCF_gdprApplies value decides first; only when it is absent or unknown is
        // the country looked up.
        int gdpr = PreferenceAccess.getDefault(context).getInt("IABTCF_gdprApplies", -1);
        if (gdpr == 0) {return 2;}
        if (gdpr == 1) {return 1;}

        String countryCode = null;

        try
        {
            var telephonyManager = (TelephonyManager)context.getSystemService(Context.TELEPHONY_SERVICE);
            // The SIM country is used when it has exactly two characters; otherwise the network
            // country is tried, except on CDMA phones.
            countryCode = telephonyManager.getSimCountryIso();

            if (countryCode == null || countryCode.length() != 2)
            {
                countryCode = telephonyManager.getPhoneType() == TelephonyManager.PHONE_TYPE_CDMA ? null : telephonyManager.getNetworkCountryIso();

                if (countryCode != null && countryCode.length() == 2) {countryCode = countryCode.toLowerCase(Locale.ROOT);}
                else {countryCode = null;}
            }
            else {countryCode = countryCode.toLowerCase(Locale.ROOT);}
        }
        catch (Exception ignored) {countryCode = null;}

        // No usable country gives 3, a listed country 1 and any other country 2; any exception
        // along the way also gives 3.
        return countryCode == null ? 3 : countryCodePattern.matcher(countryCode).matches() ? 1 : 2;
    }

    /**
     * Collects the distinct variables matched by variablePattern, converted by toVariableName and
     * sorted.
     */
    public static ArrayList<String> extractSymbols(String equation)
    {
        var symbols = new ArrayList<String>();
        var rawSymbolsSet = new HashSet<String>();
        var matcher = variablePattern.matcher(equation);

        while (matcher.find())
        {
            String rawSymbol = matcher.group();

            // Uniqueness is checked on the raw match, before toVariableName is applied.
            if (!rawSymbolsSet.contains(rawSymbol))
            {
                symbols.add(toVariableName(rawSymbol));
                rawSymbolsSet.add(rawSymbol);
            }
        }

        Collections.sort(symbols);
        return symbols;
    }

    public static boolean hasPersonalConsent(Context context)
    {
        // An absent IABTCF_gdprApplies counts as 0 here, so no personal consent.
        if (PreferenceAccess.getDefault(context).getInt("IABTCF_gdprApplies", 0) == 0) {return false;}

        // Publisher consent is needed at positions 1, 8 and 10.
        String publisherConsent = context.getSharedPreferences(PreferenceAccess.getDefaultName(context), Context.MODE_PRIVATE).getString("IABTCF_PublisherConsent", "");
        // The length test keeps the charAt calls in range.
        if (publisherConsent.length() < 10 || publisherConsent.charAt(0) != '1' || publisherConsent.charAt(7) != '1' || publisherConsent.charAt(9) != '1') {return false;}

        // At least ten purposes, all of them consented.
        String purposeConsents = context.getSharedPreferences(PreferenceAccess.getDefaultName(context), Context.MODE_PRIVATE).getString("IABTCF_PurposeConsents", "");
        if (!tenOnesPattern.matcher(purposeConsents).matches()) {return false;}

        // Vendor consent is needed at position 755.
        String vendorConsents = context.getSharedPreferences(PreferenceAccess.getDefaultName(context), Context.MODE_PRIVATE).getString("IABTCF_VendorConsents", "");
        // The length test keeps charAt(754) in range.
        return vendorConsents.length() >= 755 && vendorConsents.charAt(754) == '1';
    }

    /**
     * True only if all five IABTCF keys exist in the default preferences, whatever their values.
     */
    public static boolean hasConsentKeys(Context context)
    {
        SharedPreferences preferences = context.getSharedPreferences(PreferenceAccess.getDefaultName(context), Context.MODE_PRIVATE);
        return preferences.contains("IABTCF_gdprApplies") &&
               preferences.contains("IABTCF_PublisherConsent") &&
               preferences.contains("IABTCF_PurposeConsents") &&
               preferences.contains("IABTCF_TCString") &&
               preferences.contains("IABTCF_VendorConsents");
    }

    /**
     * Joins strings, putting modifier before each one and separator between them: ("|", null, [a,
     * b]) gives a|b and (null, "-", [a, b]) gives -a-b.
     */
    public static String joinWithSeparators(String separator, String modifier, List<String> strings)
    {
        var stringBuilder = new StringBuilder();
        boolean separateFirst = separator != null;

        for (String string_ : strings)
        {
            // The separator is added only once the builder is non-empty, so leading empty strings
            // get no separator.
            if (separateFirst && stringBuilder.length() > 0) {stringBuilder.append(separator);}
            if (modifier != null) {stringBuilder.append(modifier);}
            stringBuilder.append(string_);
        }

        return stringBuilder.toString();
    }

    /**
     * Reports the message to Crashlytics as a RuntimeException wrapping throwable_, and logs a
     * custom_error analytics event.
     */
    public static void logError(Context context, String message, Exception throwable_)
    {
        FirebaseCrashlytics crashlytics = FirebaseCrashlytics.getInstance();
        crashlytics.recordException(new RuntimeException(message, throwable_));

        var bundle = new Bundle();
        // Both values go through truncateForLog, so each event parameter is at most 100
        // characters.
        bundle.putString("message", truncateForLog(message));
        if (throwable_ != null) {bundle.putString("throwable", truncateForLog(throwable_.toString()));}

        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(context);
        MeasurementClient measurement = firebaseAnalytics.client;
        measurement.execute(new LogEventRunnable(measurement, null, "custom_error", bundle, false));
    }

    /**
     * Queues an analytics event with the given name and parameters on the Analytics measurement
     * client.
     */
    public static void logEvent(Context context, String name, Bundle bundle)
    {
        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(context);
        MeasurementClient measurement = firebaseAnalytics.client;
        measurement.execute(new LogEventRunnable(measurement, null, name, bundle, false));
    }

    /**
     * Logs an event whose only parameter is one long value.
     */
    public static void logLongEvent(Context context, String name, String paramName, long paramValue)
    {
        var bundle = new Bundle();
        bundle.putLong(paramName, paramValue);
        logEvent(context, name, bundle);
    }

    public static String indexBraceGroups(String expression, int[] braceIndex)
    {
        var stringBuilder = new StringBuilder();

        for (int i = 0; i < expression.length(); ++i)
        {
            char c = expression.charAt(i);
            stringBuilder.append(c);

            if (c == '{')
            {
                // Returns the index just past the matching '}'; an unbalanced brace makes
                // findClosingBracket throw.
                int endIndex = FormulaUtils.findClosingBracket(expression, i, '{', '}', 0);
                int groupIndex = braceIndex[0]++;
                stringBuilder.append(groupIndex).append('@').append(indexBraceGroups(expression.substring(i + 1, endIndex - 1), braceIndex)).append('@').append(groupIndex);
                // Setting i to endIndex - 2 makes the loop's increment land on the closing '}',
                // which is then appended normally.
                i = endIndex - 2;
            }
        }

        return stringBuilder.toString();
    }

    /**
     * Collects every "#key: value" entry in styleText into a table with trimmed keys and values.
     */
    public static Hashtable<String, String> parseStyleAttributes(String styleText)
    {
        var styleAttributes = new Hashtable<String, String>();
        var styleEntryMatcher = styleEntryPattern.matcher(styleText);

        while (styleEntryMatcher.find())
        {
            var key = Objects.requireNonNull(styleEntryMatcher.group(1)).trim();
            var value = Objects.requireNonNull(styleEntryMatcher.group(2)).trim();
            // When a key repeats, the later entry overwrites the earlier one.
            styleAttributes.put(key, value);
        }

        return styleAttributes;
    }

    /**
     * Plays haptic feedback if the feedback preference is on: a virtual-key tap when weak,
     * otherwise a reject pattern or, if that fails, two taps 150 ms apart.
     */
    public static void performHaptic(View view, boolean weak)
    {
        Context context = view.getContext();
        String preferenceKey = context.getString(R.string.feedback_preference_key);
        boolean preferenceDefaultValue = Boolean.parseBoolean(context.getString(R.string.feedback_preference_default_value));
        if (!context.getSharedPreferences(PreferenceAccess.getDefaultName(context), Context.MODE_PRIVATE).getBoolean(preferenceKey, preferenceDefaultValue)) {return;}

        int flag = 0;

        if (Build.VERSION.SDK_INT < 33)
        {
            // Before API 33 this flag makes the feedback play regardless of the system haptic
            // setting.
            flag = HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING;
        }

        if (weak)
        {
            try {view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY, flag);}
            catch (Exception ignored) {}
        }
        else
        {
            boolean success = false;
            // performHapticFeedback returns false when no feedback was performed, which triggers
            // the two-tap fallback.
            try {success = view.performHapticFeedback(HapticFeedbackConstants.REJECT, flag);}
            catch (Exception ignored) {}

            if (!success)
            {
                try {view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY, flag);}
                catch (Exception ignored) {}

                // The sleep blocks the calling thread for 150 ms between the two taps.
                try {Thread.sleep(150);}
                catch (InterruptedException ignored) {}

                try {view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY, flag);}
                catch (Exception ignored) {}
            }
        }
    }

    /**
     * Inside every double-quoted run, spaces become no-break spaces and each other character
     * except the last gets a word joiner after it, so the text cannot wrap inside the quotes.
     */
    public static String keepStringsTogether(String string)
    {
        var matcher = quotedStringPattern.matcher(string);
        var result = new StringBuffer();

        while (matcher.find())
        {
            string = matcher.group();
            int length = string.length();
            var stringBuilder = new StringBuilder(2 * length);

            // The loop stops before the closing quote, which is appended alone so no word joiner
            // follows it.
            for (int i = 0; i < length - 1; ++i)
            {
                char c = string.charAt(i);

                if (c == ' ') {stringBuilder.append('\u00A0');}
                else {stringBuilder.append(c).append("\u2060");}
            }

            matcher.appendReplacement(result, stringBuilder.append(string.charAt(length - 1)).toString());
        }

        matcher.appendTail(result);
        return result.toString();
    }

    /**
     * Removes later duplicates in place, keeping the first copy of each item and the order of the
     * rest.
     */
    public static void removeDuplicates(ArrayList<String> list)
    {
        var listIterator = list.iterator();
        var itemSet = new HashSet<>();

        while (listIterator.hasNext())
        {
            var item = listIterator.next();

            if (itemSet.contains(item)){listIterator.remove();}
            else {itemSet.add(item);}
        }
    }

    /**
     * Replaces each backslash command with its symbol from symbolMap, so \cdot becomes the dot
     * operator and \left( becomes (.
     */
    public static String replaceLatexSymbols(String string)
    {
        var matcher = latexCommandPattern.matcher(string);
        var result = new StringBuffer();

        while (matcher.find())
        {
            String name = matcher.group(2);
            // Commands not in symbolMap are removed entirely.
            String symbol = symbolMap.getOrDefault(name, "");
            matcher.appendReplacement(result, Objects.toString(symbol));
        }

        matcher.appendTail(result);
        return result.toString();
    }
}

/*
 * Calls FormulaUtils.validateEquation directly, with x as the variable of differentiation. check()
 * clears the three shared lists before each call and returns the LaTeX that submit would send:
 * symbols wrapped in braces, any left side removed. errors() and warnings() return those lists
 * after the call, and warnings() also requires that there are no errors, so a warning case cannot
 * pass on an error. text() fills numbered placeholders from the app's strings, so expectations
 * follow the resources.
 */
package de.midario.derivative_calculator;

import static org.junit.Assert.assertEquals;

import app.callbacks.FormulaUtils;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;

/**
 * The rules of FormulaUtils.validateEquation, which submit runs on the editor page's LaTeX: one
 * test per rule, each with the cases that take its branches. The LaTeX is written as the page
 * writes it: \class{operator ...}{name}, \class{constant}{name}, and a sub- or superscript of one
 * character without braces.
 */
public class ValidationTest extends AppTestCase {
    /**
     * Each test constant pairs a subscript rule with a prime rule: sin forbids both, f allows
     * primes, and log allows subscripts.
     */
    private static final String SIN = "\\class{operator forbids-subscript forbids-prime}{sin}";
    private static final String F = "\\class{operator forbids-subscript allows-prime}{f}";
    private static final String LOG = "\\class{operator allows-subscript forbids-prime}{log}";

    /**
     * Built without lifecycle calls; it serves only as the Context for strings and the validator.
     */
    private final InputActivity activity = Robolectric.buildActivity(InputActivity.class).get();
    /**
     * The lists are shared across calls, so each check clears them first, and errors() hands back
     * the live list, which the next check changes.
     */
    private final ArrayList<String> errors = new ArrayList<>();
    private final ArrayList<String> warnings = new ArrayList<>();
    private final ArrayList<String> hints = new ArrayList<>();

    /** Validates latex for the variable x (and the dependent variable, when given). */
    private String check(String latex, String dependent) {
        errors.clear();
        warnings.clear();
        hints.clear();
        // The false is the kept-variable flag; the test that passes true shows it silencing the
        // missing-variable warning.
        return FormulaUtils.validateEquation(activity, latex, "x", dependent, false, errors, warnings, hints);
    }

    private List<String> errors(String latex) {
        check(latex, null);
        return errors;
    }

    private List<String> warnings(String latex) {
        check(latex, null);
        assertEquals(List.of(), errors);
        return warnings;
    }

    private String text(int id, Object... values) {
        String text = activity.getString(id);
        for (int i = 0; i < values.length; i++) {
            // Placeholders are replaced in index order, e.g. values "x", "y" fill {0} with x and
            // {1} with y.
            text = text.replace("{" + i + "}", String.valueOf(values[i]));
        }
        return text;
    }

    @Test
    public void aValidExpressionComesBackWithItsSymbolsGrouped() {
        // The double space before + shrinks to one, and \alpha_1 is grouped together with its
        // subscript.
        assertEquals("{x}^2 +2\\cdot {\\alpha_1}", check("x^2  +2\\cdot \\alpha_1", null));
        assertEquals(List.of(), errors);
        assertEquals(List.of(), warnings);
        assertEquals(List.of(), hints);
    }

    @Test
    public void aLeftSideIsTakenOffOrRefused() {
        assertEquals("{x}^2", check(F + "\\left(x\\right)=x^2", null));
        assertEquals(List.of(text(R.string.assuming_equation, "f(x) =")), hints);
        // Because the right side uses t, the left side is reported as a warning with the shadowing
        // text appended, instead of as a hint.
        assertEquals("{x}\\cdot {t}", check(F + "\\left(t\\right)=x\\cdot t", null));
        assertEquals(List.of(text(R.string.assuming_equation, "f(t) =") + " " + text(R.string.shadowing_variable, "t")), warnings);
        // An argument that the right side doesn't use hides nothing.
        check(F + "\\left(t\\right)=x^2", null);
        assertEquals(List.of(text(R.string.assuming_equation, "f(t) =")), hints);
        assertEquals("{x}+1", check("y=x+1", null));
        assertEquals(List.of(text(R.string.assuming_equation, "y =")), hints);
        // A left side that reappears on the right, or one that is not a plain name or call, is
        // refused rather than taken off.
        assertEquals(List.of(text(R.string.invalid_equation)), errors("y=y+x"));
        assertEquals(List.of(text(R.string.invalid_equation)), errors("x+1=2"));
        assertEquals(List.of(text(R.string.too_many_equal_signs)), errors("y=x=1"));
    }

    @Test
    public void theVariableMustOccurUnlessTheUserKeptIt() {
        assertEquals(List.of(text(R.string.does_not_contain_variable, "x")), warnings("t^2"));
        warnings.clear();
        // Only warnings is cleared here; the kept flag true makes the missing-x warning disappear.
        FormulaUtils.validateEquation(activity, "t^2", "x", null, true, errors, warnings, hints);
        assertEquals(List.of(), warnings);
    }

    @Test
    public void anImplicitEquationNeedsOneEqualSignOutsideBracketsAndBothVariables() {
        // With a dependent variable, the equation keeps both sides.
        assertEquals("{x}^2+{y}^2=1", check("x^2+y^2=1", "y"));
        assertEquals(List.of(), errors);
        check("x+y", "y");
        assertEquals(List.of(text(R.string.missing_or_too_many_equal_signs)), errors);
        check("\\left(x=y\\right)", "y");
        assertEquals(List.of(text(R.string.equal_sign_inside_brackets)), errors);
        // Absolute-value bars count as brackets for the equal-sign rule.
        check("\\left|x=y\\right|", "y");
        assertEquals(List.of(text(R.string.equal_sign_inside_brackets)), errors);
        check("x=1", "y");
        assertEquals(List.of(text(R.string.does_not_contain_both_variables, "x", "y")), errors);
        // The dependent variable may not be the variable of differentiation.
        check("x=1", "x");
        assertEquals(List.of(text(R.string.both_derivative_variables_same, "x")), errors);
    }

    @Test
    public void aFunctionNeedsItsArgument() {
        assertEquals(List.of(text(R.string.function_without_argument, "sin")), errors(SIN));
        assertEquals(List.of(text(R.string.function_variable_without_argument, "f")), errors(F + "+x"));
        // An argument without parentheses is queried when more follows (x+1), but not when it
        // stands alone (x).
        assertEquals(List.of(text(R.string.missing_arguments, "sin")), warnings(SIN + "x+1"));
        assertEquals(List.of(), warnings(SIN + "x"));
    }

    @Test
    public void powersAndInversesOfFunctionsAreQueried() {
        assertEquals(List.of(text(R.string.inverse_function_cannot_be_inverted, "f")), errors(F + "^{-1}\\left(x\\right)"));
        // Inverse sin and a power after a simple argument pass; only compound arguments such as
        // x+1 are queried below.
        assertEquals(List.of(), warnings(SIN + "^{-1}\\left(x\\right)+" + SIN + "\\left(x\\right)^2"));
        assertEquals(List.of(text(R.string.function_value_power, "sin")), warnings(SIN + "\\left(x+1\\right)^2"));
        assertEquals(List.of(text(R.string.function_value_inverse, "sin")), warnings(SIN + "\\left(x+1\\right)^{-1}"));
        assertEquals(List.of(text(R.string.inverse_function_value_power, "sin\u207B\u00B9")), warnings(SIN + "^{-1}\\left(x+1\\right)^2"));
        assertEquals(List.of(text(R.string.function_value_inverse, "sin\u207B\u00B9")), warnings(SIN + "^{-1}\\left(x+1\\right)^{-1}"));
        assertEquals(List.of(text(R.string.function_power_value_power, "sin")), warnings(SIN + "^2\\left(x+1\\right)^2"));
        // A fraction followed by a power is also queried.
        assertEquals(List.of(text(R.string.inverse_fraction_cannot_be_inverted)), warnings("\\frac{1}{x}^2"));
    }

    @Test
    public void emptyPartsAreReported() {
        assertEquals(List.of(text(R.string.missing_expression)), errors(""));
        assertEquals(List.of(text(R.string.empty_braces)), errors("\\frac{}{x}"));
        assertEquals(List.of(text(R.string.empty_parentheses)), errors("x\\cdot \\left(\\right)"));
        assertEquals(List.of(text(R.string.empty_absolute_value)), errors("x\\cdot \\left|\\right|"));
        // An empty exponent or subscript is dropped.
        assertEquals("{x}", check("x^{}", null));
        assertEquals(List.of(), errors);
    }

    @Test
    public void operatorsNeedOperandsOnBothSides() {
        assertEquals(List.of(text(R.string.single_operator, "+")), errors("+x"));
        // An operator followed by a closing bracket is reported with both characters.
        assertEquals(List.of(text(R.string.multiple_operators, "+)")), errors("\\left(x+\\right)"));
        assertEquals(List.of(text(R.string.multiple_operators, "+\u22C5")), errors("x+\\cdot x"));
        // A minus directly after another operator is taken as a sign, not as a second operator.
        assertEquals(List.of(), errors("-x+-1"));
    }

    @Test
    public void numbersNeedADotInPlaceAndASignBeforeThem() {
        assertEquals(List.of(text(R.string.bad_dot)), errors("1.2.3\\cdot x"));
        assertEquals(List.of(text(R.string.bad_dot)), errors("x+."));
        // A leading or trailing dot in a number passes; two dots, or a dot standing alone, do not.
        assertEquals(List.of(), errors(".5\\cdot x+5."));
        // A digit right after a letter is refused, while digits in subscripts, exponents and a log
        // base pass.
        assertEquals(List.of(text(R.string.implicit_multiplication, "2")), errors("x2"));
        assertEquals(List.of(), errors("x_{23}+x^2+" + LOG + "_2\\left(x\\right)"));
    }

    @Test
    public void subscriptsAndPrimesStandOnlyWhereAllowed() {
        assertEquals(List.of(text(R.string.needs_subscript, "P")), errors("\\class{operator needs-subscript forbids-prime}{P}\\left(x\\right)"));
        // Only the first error is compared here.
        assertEquals(text(R.string.subscripted_constant, "\u03C0"), errors("x\\cdot \\class{constant}{\\pi}_1").get(0));
        assertEquals(List.of(text(R.string.repeated_subscript)), errors("x_1_2"));
        assertEquals(List.of(text(R.string.subscript_lookahead, "x")), errors("x_{1+2}"));
        assertEquals(List.of(text(R.string.overlong_subscript, "x")), errors("x_{12345678901}"));
        // Ten subscript digits pass, eleven do not.
        assertEquals(List.of(), errors("x_{1234567890}"));
        // A prime on a plain variable is refused, while f, which allows primes, takes two.
        assertEquals(List.of(text(R.string.multiple_primes)), errors("x'"));
        assertEquals(List.of(), errors(F + "''\\left(x\\right)"));
        // A log base of 1 is refused.
        assertEquals(List.of(text(R.string.base_disallowed_for_log, "1")), errors(LOG + "_1\\left(x\\right)"));
    }

    @Test
    public void lettersBeforeParenthesesAndDifferentialsAreQueried() {
        assertEquals(List.of(text(R.string.warn_about_function, "ab", "a\u00B7b")), warnings("ab\\left(x\\right)"));
        assertEquals(List.of(text(R.string.warn_about_variable, "f")), warnings("f\\left(x\\right)"));
        // No warning here because x is the variable of differentiation itself.
        assertEquals(List.of(), warnings("x\\left(x+1\\right)"));
        assertEquals(List.of(text(R.string.warn_about_units, "log", "l\u00B7o\u00B7g")), warnings("log\\left(x\\right)"));
        assertEquals(List.of(text(R.string.differential, "x", "")), warnings("dx"));
        // For a differential of another letter, the shadowing text is inserted along with a
        // trailing space; for dx that slot is empty.
        assertEquals(List.of(text(R.string.differential, "t", text(R.string.shadowing_variable, "t") + " ")), warnings("x+dt"));
    }

    @Test
    public void repeatedFindingsAreReportedOnce() {
        // The same finding from two places is listed only once.
        assertEquals(List.of(text(R.string.implicit_multiplication, "2")), errors("x2+x2"));
    }
}

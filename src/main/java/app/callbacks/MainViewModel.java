/*
 * Holds the calculator's input and options as MutableLiveData fields with fixed starting values.
 * Each option has one setter that writes only when the value changes, and setting the expression
 * also refreshes the symbol list extracted from it. LiveData.setValue must be called on the main
 * thread, so any setter call that changes a value must be made there too.
 */
package app.callbacks;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import java.util.ArrayList;

/**
 * Each setter calls setValue only when the new value differs from getValue(), so repeating the
 * current value writes nothing.
 */
public class MainViewModel extends ViewModel {

    /**
     * The field starts as the empty string, so the first non-empty expression triggers both a
     * write and a symbol extraction.
     */
    public final MutableLiveData expressionLatex = new MutableLiveData("");
    public final MutableLiveData variableOfDifferentiation = new MutableLiveData("x");
    public final MutableLiveData orderOfDifferentiation = new MutableLiveData(1);
    public final MutableLiveData simplifyExpressions = new MutableLiveData(false);
    public final MutableLiveData simplifyAllRoots = new MutableLiveData(false);
    public final MutableLiveData useComplexDomain = new MutableLiveData(false);
    public final MutableLiveData keepDecimals = new MutableLiveData(false);
    public final MutableLiveData showSteps = new MutableLiveData(false);
    public final MutableLiveData calculateRoots = new MutableLiveData(false);
    public final MutableLiveData implicitDifferentiation = new MutableLiveData(false);
    public final MutableLiveData dependentVariable = new MutableLiveData("y");
    /**
     * The list starts empty and is refilled by setExpressionLatex.
     */
    public final MutableLiveData symbols = new MutableLiveData(new ArrayList<>());
    /**
     * The setters compare with equals on boxed values, so the stored type must match.
     * orderOfDifferentiation holds an Integer, and this field holds a Long.
     */
    public final MutableLiveData cursorPosition = new MutableLiveData(-1L);

    public final void setCalculateRoots(boolean calculateRoots) {
        // Every setter calls equals on getValue(), so each stored value must stay non-null; all of
        // them start non-null.
        if (!this.calculateRoots.getValue().equals(calculateRoots)) this.calculateRoots.setValue(calculateRoots);
    }

    public final void setDependentVariable(String dependentVariable) {
        // String equals is case-sensitive, so "Y" replaces "y".
        if (!this.dependentVariable.getValue().equals(dependentVariable)) this.dependentVariable.setValue(dependentVariable);
    }

    public final void setExpressionLatex(String expressionLatex) {
        // An unchanged expression skips both the expression write and the symbol extraction.
        if (!this.expressionLatex.getValue().equals(expressionLatex)) {
            this.expressionLatex.setValue(expressionLatex);

            // The symbols are recomputed only when the expression changes. They are replaced only
            // when the extracted symbols differ from the stored list.
            ArrayList symbols = FormulaUtils.extractSymbols(expressionLatex);
            // ArrayList equals compares elements in order. The same symbols in a new list object
            // therefore leave the stored list, and its observers, untouched.
            if (!this.symbols.getValue().equals(symbols)) this.symbols.setValue(symbols);
        }
    }

    public final void setImplicitDifferentiation(boolean implicitDifferentiation) {
        if (!this.implicitDifferentiation.getValue().equals(implicitDifferentiation)) this.implicitDifferentiation.setValue(implicitDifferentiation);
    }

    public final void setKeepDecimals(boolean keepDecimals) {
        if (!this.keepDecimals.getValue().equals(keepDecimals)) this.keepDecimals.setValue(keepDecimals);
    }

    /**
     * Example: with 1 stored, calling with 2 finds Integer 1 not equal to Integer 2 and stores 2.
     * Calling with 2 again finds them equal and writes nothing.
     */
    public final void setOrderOfDifferentiation(int orderOfDifferentiation) {
        if (!this.orderOfDifferentiation.getValue().equals(orderOfDifferentiation)) this.orderOfDifferentiation.setValue(orderOfDifferentiation);
    }

    public final void setShowSteps(boolean showSteps) {
        if (!this.showSteps.getValue().equals(showSteps)) this.showSteps.setValue(showSteps);
    }

    public final void setSimplifyAllRoots(boolean simplifyAllRoots) {
        if (!this.simplifyAllRoots.getValue().equals(simplifyAllRoots)) this.simplifyAllRoots.setValue(simplifyAllRoots);
    }

    public final void setSimplifyExpressions(boolean simplifyExpressions) {
        if (!this.simplifyExpressions.getValue().equals(simplifyExpressions)) this.simplifyExpressions.setValue(simplifyExpressions);
    }

    public final void setUseComplexDomain(boolean useComplexDomain) {
        if (!this.useComplexDomain.getValue().equals(useComplexDomain)) this.useComplexDomain.setValue(useComplexDomain);
    }

    public final void setVariableOfDifferentiation(String variableOfDifferentiation) {
        if (!this.variableOfDifferentiation.getValue().equals(variableOfDifferentiation)) this.variableOfDifferentiation.setValue(variableOfDifferentiation);
    }
}

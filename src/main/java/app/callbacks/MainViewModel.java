package app.callbacks;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.c0_2;

import java.util.ArrayList;

/**
 * Each setter calls f only when the new value differs from d(), so repeating the current value
 * writes nothing.
 */
public class MainViewModel extends ViewModel {

    public final c0_2 query = new c0_2("");
    public final c0_2 title = new c0_2("x");
    public final c0_2 selectedTab = new c0_2(1);
    public final c0_2 showProgress = new c0_2(false);
    public final c0_2 showKeyboard = new c0_2(false);
    public final c0_2 showHelp = new c0_2(false);
    public final c0_2 showResults = new c0_2(false);
    public final c0_2 showError = new c0_2(false);
    public final c0_2 showGraph = new c0_2(false);
    public final c0_2 showHistory = new c0_2(false);
    public final c0_2 expression = new c0_2("y");
    public final c0_2 history = new c0_2(new ArrayList<>());
    /**
     * The setters compare with equals on boxed values, so the stored type must match. selectedTab
     * holds an Integer, and this field holds a Long because of the cast.
     */
    public final c0_2 selectedId = new c0_2((long)-1L);

    public final void setShowGraph(boolean showGraph) {
        if (!this.showGraph.d().equals(showGraph)) this.showGraph.f(showGraph);
    }

    public final void setExpression(String expression) {
        if (!this.expression.d().equals(expression)) this.expression.f(expression);
    }

    public final void setQuery(String query) {
        if (!this.query.d().equals(query)) {
            this.query.f(query);

            // The history is recomputed only when the query changes. It is replaced only when the
            // extracted symbols differ from the stored list.
            ArrayList symbols = FormulaUtils.extractSymbols(query);
            if (!this.history.d().equals(symbols)) this.history.f(symbols);
        }
    }

    public final void setShowHistory(boolean showHistory) {
        if (!this.showHistory.d().equals(showHistory)) this.showHistory.f(showHistory);
    }

    public final void setShowResults(boolean showResults) {
        if (!this.showResults.d().equals(showResults)) this.showResults.f(showResults);
    }

    public final void setSelectedTab(int selectedTab) {
        if (!this.selectedTab.d().equals(selectedTab)) this.selectedTab.f(selectedTab);
    }

    public final void setShowError(boolean showError) {
        if (!this.showError.d().equals(showError)) this.showError.f(showError);
    }

    public final void setShowKeyboard(boolean showKeyboard) {
        if (!this.showKeyboard.d().equals(showKeyboard)) this.showKeyboard.f(showKeyboard);
    }

    public final void setShowProgress(boolean showProgress) {
        if (!this.showProgress.d().equals(showProgress)) this.showProgress.f(showProgress);
    }

    public final void setShowHelp(boolean showHelp) {
        if (!this.showHelp.d().equals(showHelp)) this.showHelp.f(showHelp);
    }

    public final void setTitle(String title) {
        if (!this.title.d().equals(title)) this.title.f(title);
    }
}

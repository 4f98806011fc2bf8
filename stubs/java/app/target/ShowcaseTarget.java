package app.target;

import android.view.View;

import views.ViewHighlightArea;

/** Stand-in: the showcase library's view target under another name (views.ViewHighlightArea). */
public class ShowcaseTarget extends ViewHighlightArea {
    public ShowcaseTarget(View view) {
        super(view);
    }
}

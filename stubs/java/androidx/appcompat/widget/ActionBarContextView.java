package androidx.appcompat.widget;

import android.view.View;

import widget.ActionMenuPresenter;

/**
 * Stand-in for AppCompat's ActionBarContextView (never shown: every screen uses a Toolbar): keeps
 * the title, subtitle and custom view it is given; G is the running animation, z the presenter.
 */
public class ActionBarContextView {
    public Object G;
    public boolean O;
    public ActionMenuPresenter z;
    private CharSequence title;
    private CharSequence subtitle;
    private View customView;

    public void e() {
        customView = null;
    }

    public CharSequence getTitle() {
        return title;
    }

    public void setTitle(CharSequence title) {
        this.title = title;
    }

    public CharSequence getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(CharSequence subtitle) {
        this.subtitle = subtitle;
    }

    public void setCustomView(View view) {
        customView = view;
    }

    public void setTitleOptional(boolean titleOptional) {
        // AppCompat also requests a layout when this flag changes; the stub only stores it.
        O = titleOptional;
    }
}

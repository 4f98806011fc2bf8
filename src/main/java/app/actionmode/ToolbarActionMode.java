/*
 * Implements a contextual action mode shown in an action bar's context view. Title, subtitle and
 * custom-view calls go to the owner's context view, while menu events go to a client callback. The
 * mode owns a menu whose default show-as-action is 1 and registers itself as that menu's callback,
 * so item clicks and mode changes come back here. finish and invalidate act only while the owner
 * still holds this instance as its active mode, and finish defers the destroy callback while the
 * owner is animating.
 */
package app.actionmode;

import android.content.Context;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.ActionBarContextView;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

import callbacks.ActionModeCallback;
import menu.MenuBuilder;
import menu.MenuCallback;
import tutorial.TutorialBuilder;
import view.ActionMode;
import view.SupportMenuInflater;
import widget.ActionMenuPresenter;

public final class ToolbarActionMode extends ActionMode implements MenuCallback {
    public final Context context;
    public final MenuBuilder menu;
    /**
     * finish sets this to null, and later menu events then see null and do nothing.
     */
    public ActionModeCallback callback;
    /**
     * Held weakly so the mode does not keep a custom view alive; getCustomView returns null if no
     * view was set or the view has been collected.
     */
    public WeakReference customViewRef;
    public final ActionBarImpl owner;

    public ToolbarActionMode(ActionBarImpl owner, Context context, ActionModeCallback callback) {
        this.owner = owner;
        this.context = context;
        this.callback = callback;
        MenuBuilder menu = new MenuBuilder(context);
        menu.defaultShowAsAction = 1;
        this.menu = menu;
        this.menu.callback = this;
    }

    @Override // view.ActionMode
    public final void finish() {
        ActionBarImpl owner = this.owner;
        // Only the active mode can finish, so a stale or already finished instance returns at
        // once.
        if (owner.activeActionMode != this) {
            return;
        }
        boolean endDelayedAnimations = owner.isAnimating;
        // While the owner is animating, the destroy callback is not called here; the mode and its
        // callback are stored on the owner instead.
        if (!endDelayedAnimations) {
            this.callback.onDestroyActionMode(this);
        } else {
            owner.deferredActionMode = this;
            owner.deferredCallback = this.callback;
        }
        // Clearing the callback makes onActionItemClicked and onMenuModeChange ignore any menu
        // events that arrive after finish.
        this.callback = null;
        owner.setActionBarVisible(false);
        ActionBarContextView contextView = owner.contextView;
        if (contextView.G == null) {
            contextView.e();
        }
        owner.overlayLayout.setHideOnContentScrollEnabled(owner.hideOnContentScroll);
        // Once the owner's reference is cleared, later finish or invalidate calls on this instance
        // return early.
        owner.activeActionMode = null;
    }

    @Override // view.ActionMode
    public final View getCustomView() {
        Reference view = this.customViewRef;
        if (view != null) {
            return (View) view.get();
        }
        return null;
    }

    @Override // view.ActionMode
    public final MenuBuilder getMenu() {
        return this.menu;
    }

    @Override // view.ActionMode
    public final MenuInflater getMenuInflater() {
        // A new inflater is built on each call, bound to this mode's context.
        return new SupportMenuInflater(this.context);
    }

    @Override // view.ActionMode
    public final CharSequence getSubtitle() {
        return this.owner.contextView.getSubtitle();
    }

    @Override // view.ActionMode
    public final CharSequence getTitle() {
        return this.owner.contextView.getTitle();
    }

    @Override // view.ActionMode
    public final void invalidate() {
        // Preparing the menu is skipped unless this is still the owner's active mode.
        if (this.owner.activeActionMode != this) {
            return;
        }
        MenuBuilder menu = this.menu;
        // Item-change dispatch is paused while the callback prepares the menu and resumed in
        // finally, even if the callback throws.
        menu.stopDispatchingItemsChanged();
        try {
            this.callback.onPrepareActionMode(this, menu);
        } finally {
            menu.startDispatchingItemsChanged();
        }
    }

    @Override // view.ActionMode
    public final boolean isTitleOptional() {
        return this.owner.contextView.O;
    }

    @Override // view.ActionMode
    public final void setCustomView(View customView) {
        this.owner.contextView.setCustomView(customView);
        this.customViewRef = new WeakReference(customView);
    }

    @Override // view.ActionMode
    public final void setSubtitle(int resId) {
        // The resource id is resolved through the owner's context, not this mode's own context.
        setSubtitle(this.owner.context.getResources().getString(resId));
    }

    @Override // view.ActionMode
    public final void setTitle(int resId) {
        setTitle(this.owner.context.getResources().getString(resId));
    }

    @Override // view.ActionMode
    public final void setSubtitle(CharSequence subtitle) {
        this.owner.contextView.setSubtitle(subtitle);
    }

    @Override // view.ActionMode
    public final void setTitle(CharSequence title) {
        this.owner.contextView.setTitle(title);
    }

    @Override // menu.MenuCallback
    public final boolean onActionItemClicked(MenuBuilder menuBuilder, MenuItem menuItem) {
        ActionModeCallback callback = this.callback;
        if (callback != null) {
            // Forwards clicks to the callback's tutorial object cast to TutorialBuilder, and
            // returns false once the mode has finished.
            return ((TutorialBuilder) callback.tutorial).onActionItemClicked(this, menuItem);
        }
        return false;
    }

    @Override // menu.MenuCallback
    public final void onMenuModeChange(MenuBuilder menuBuilder) {
        // While the mode is active, re-prepares the menu and dismisses any popups of the context
        // view's ActionMenuPresenter, if it has one.
        if (this.callback != null) {
            invalidate();
            ActionMenuPresenter actionMenuPresenter = this.owner.contextView.z;
            if (actionMenuPresenter != null) {
                actionMenuPresenter.dismissPopups();
            }
        }
    }

    @Override // view.ActionMode
    public final void setTitleOptional(boolean titleOptional) {
        // Keeps the flag on this mode and also pushes it to the context view.
        this.titleOptional = titleOptional;
        this.owner.contextView.setTitleOptional(titleOptional);
    }
}

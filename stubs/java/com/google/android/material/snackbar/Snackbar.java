package com.google.android.material.snackbar;

import android.graphics.Color;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.ArrayList;

import app.util.ServiceBridge;

import controls.Controller;

/**
 * Stand-in for Material's Snackbar (called members only): make, setAnchorView, show. A dark bar
 * with the text at the bottom of the activity's content (above the anchor view, if set); it goes
 * after 2.75 s, when the next one shows, when swiped away or by apply(event), and then tells the
 * SnackbarCallbacks in callbacks. Its other names are app.snackbar.MessageBar and notices.Notice.
 */
public class Snackbar implements Controller {
    static Snackbar shown;
    public final TextView view;
    final ViewGroup parent;
    View anchor;
    public ArrayList callbacks;

    protected Snackbar(View view, CharSequence text) {
        ViewGroup parent = null;
        // The walk stops at the activity's content view and passes over any CoordinatorLayout,
        // which Material's make would take as the parent instead.
        for (View v = view; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            if (v instanceof ViewGroup) {
                parent = (ViewGroup) v;
            }
            if (v.getId() == android.R.id.content) {
                break;
            }
        }
        this.parent = parent;
        this.view = new TextView(view.getContext());
        this.view.setText(text);
        this.view.setTextColor(Color.WHITE);
        this.view.setBackgroundColor(0xFF323232);
        int padding = Math.round(16 * view.getResources().getDisplayMetrics().density);
        this.view.setPadding(padding, padding, padding, padding);
        // A sideways swipe over half the bar's width dismisses it (ServiceBridge.hideView reads no kind).
        float[] downX = new float[1];
        this.view.setOnTouchListener((bar, event) -> {
            if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                downX[0] = event.getRawX();
            } else if (event.getActionMasked() == MotionEvent.ACTION_UP
                    && Math.abs(event.getRawX() - downX[0]) > bar.getWidth() / 2f) {
                new ServiceBridge(0, this).hideView(bar);
            }
            return true;
        });
    }

    /**
     * There is no duration argument, unlike Material's make(View, CharSequence, int), so every bar
     * made here lasts the same time.
     */
    public static Snackbar make(View view, CharSequence text) {
        return new Snackbar(view, text);
    }

    public void setAnchorView(View anchor) {
        this.anchor = anchor;
    }

    public void show() {
        if (shown != null) {
            shown.apply(4);
        }
        shown = this;
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
        if (anchor != null) {
            int[] anchorLocation = new int[2];
            int[] parentLocation = new int[2];
            anchor.getLocationInWindow(anchorLocation);
            parent.getLocationInWindow(parentLocation);
            params.bottomMargin = Math.max(0, parentLocation[1] + parent.getHeight() - anchorLocation[1]);
        }
        // The bar appears at once, without the slide-in animation that Material's show plays.
        parent.addView(view, params);
        // Every bar stays 2750 ms, which is Material's LENGTH_LONG, whatever the caller would have
        // chosen.
        view.postDelayed(() -> apply(2), 2750);
    }

    @Override
    public void apply(int event) {
        if (view.getParent() == null) {
            return;
        }
        parent.removeView(view);
        if (shown == this) {
            shown = null;
        }
        if (callbacks != null) {
            for (Object callback : new ArrayList<>(callbacks)) {
                ((SnackbarCallback) callback).onDismissed(this, event);
            }
        }
    }
}

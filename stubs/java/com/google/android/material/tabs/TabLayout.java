package com.google.android.material.tabs;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

import tablayout.TabCallback;

/**
 * Stand-in for Material's TabLayout (called members only): a row of tabs made from its TabItem
 * children; a tap selects a tab and tells the listeners in selectedListeners.
 */
public class TabLayout extends LinearLayout {
    public final ArrayList<TabCallback> selectedListeners = new ArrayList<>();
    final ArrayList<Tab> tabs = new ArrayList<>();
    Tab selected;

    public TabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        if (!(child instanceof TabItem)) {
            super.addView(child, index, params);
            return;
        }
        Tab tab = new Tab();
        tab.position = tabs.size();
        tab.view = new TextView(getContext());
        tab.view.setText(((TabItem) child).text);
        tab.view.setGravity(Gravity.CENTER);
        int padding = Math.round(12 * getResources().getDisplayMetrics().density);
        tab.view.setPadding(padding, padding, padding, padding);
        // The selected tab shows in the theme's primary colour on a light tint of it.
        TypedArray attributes = getContext().obtainStyledAttributes(new int[] {android.R.attr.colorPrimary});
        int primary = attributes.getColor(0, 0xFF335075);
        attributes.recycle();
        int[][] states = {{android.R.attr.state_selected}, {}};
        tab.view.setTextColor(new ColorStateList(states, new int[] {primary, 0xFF757575}));
        StateListDrawable background = new StateListDrawable();
        background.addState(states[0], new ColorDrawable(primary & 0x00FFFFFF | 0x33000000));
        tab.view.setBackground(background);
        tab.view.setOnClickListener(view -> selectTab(tab));
        tabs.add(tab);
        super.addView(tab.view, -1, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        if (selected == null) {
            selectTab(tab);
        }
    }

    public Tab getTabAt(int index) {
        return index < 0 || index >= tabs.size() ? null : tabs.get(index);
    }

    public void selectTab(Tab tab) {
        // Reselecting the current tab does nothing here, unlike Material's TabLayout, which tells
        // the listeners onTabReselected.
        if (tab == selected) {
            return;
        }
        // The tab left behind is only deselected, and no listener hears of it; Material also calls
        // onTabUnselected for that tab.
        if (selected != null) {
            selected.view.setSelected(false);
        }
        selected = tab;
        if (tab != null) {
            tab.view.setSelected(true);
            for (int i = selectedListeners.size() - 1; i >= 0; i--) {
                selectedListeners.get(i).onTabSelected(tab);
            }
        }
    }

    public int getSelectedTabPosition() {
        return selected == null ? -1 : selected.position;
    }

    public static class Tab {
        public int position;
        public TextView view;

        public int getPosition() {
            return position;
        }
    }
}

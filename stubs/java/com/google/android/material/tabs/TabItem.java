package com.google.android.material.tabs;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;

/** Stand-in for Material's TabItem: a tab declared in a layout, which TabLayout turns into a tab. */
public class TabItem extends View {
    public final CharSequence text;

    public TabItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Only the text is read, not the icon or custom layout that Material's TabItem also takes.
        TypedArray attributes = context.obtainStyledAttributes(attrs, new int[] {android.R.attr.text});
        text = attributes.getText(0);
        attributes.recycle();
    }
}

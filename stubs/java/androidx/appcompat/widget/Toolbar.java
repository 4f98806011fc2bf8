package androidx.appcompat.widget;

import android.content.Context;
import android.util.AttributeSet;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for AndroidX's Toolbar, on the framework Toolbar, which shows an activity's options
 * menu once CompatActivity.setSupportActionBar makes it the action bar. f0 (menu providers) and
 * h0 (item click listener) are the fields CompositeHandler's menu callback reads.
 */
public class Toolbar extends android.widget.Toolbar {
    public final MenuHost f0 = new MenuHost();
    public o.m3_2 h0;

    public Toolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The overflow button gets the id action_overflow_button, by which the tutorial finds it. */
    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Repeated after every layout pass, so an overflow button rebuilt with the menu gets the
        // id again.
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) instanceof android.widget.ActionMenuView menuView) {
                for (int j = 0; j < menuView.getChildCount(); j++) {
                    android.view.View child = menuView.getChildAt(j);
                    if (((android.widget.ActionMenuView.LayoutParams) child.getLayoutParams()).isOverflowButton) {
                        child.setId(de.midario.derivative_calculator.R.id.action_overflow_button);
                    }
                }
            }
        }
    }

    public static final class MenuHost {
        public final CopyOnWriteArrayList y = new CopyOnWriteArrayList();
    }
}

package androidx.viewpager2.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import androidx.viewpager2.adapter.FragmentStateAdapter;

import app.callbacks.PageCallbackAdapter;

import fragments.BaseFragment;

/**
 * Stand-in for AndroidX ViewPager2 (called members only): shows the adapter's page for the
 * current item, made once per position, and tells the page-change callbacks in pageChangeCallbacks
 * (a PageCallbackAdapter list) of each page selected. A horizontal swipe turns the page while
 * userInputEnabled is set.
 */
public class ViewPager2 extends FrameLayout {
    public final PageCallbackAdapter pageChangeCallbacks = new PageCallbackAdapter();
    public boolean userInputEnabled = true;
    FragmentStateAdapter adapter;
    int currentItem;
    final SparseArray<BaseFragment> pages = new SparseArray<>();
    float downX, downY;

    public ViewPager2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(FragmentStateAdapter adapter) {
        this.adapter = adapter;
        removeAllViews();
        pages.clear();
        currentItem = 0;
        showPage();
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void setCurrentItem(int item) {
        if (adapter == null || adapter.getItemCount() == 0) {
            return;
        }
        item = Math.max(0, Math.min(item, adapter.getItemCount() - 1));
        if (item != currentItem) {
            currentItem = item;
            showPage();
            pageChangeCallbacks.onPageSelected(item);
        }
    }

    void showPage() {
        if (adapter.getItemCount() == 0) {
            return;
        }
        BaseFragment page = pages.get(currentItem);
        if (page == null) {
            page = adapter.createFragment(currentItem);
            // Pages made here stay until the next setAdapter, whereas AndroidX's
            // FragmentStateAdapter may remove the fragments of pages far off screen.
            pages.put(currentItem, page);
            adapter.paneManager.add(page, this, false);
        }
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.setVisibility(child == page.view ? VISIBLE : GONE);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = event.getX();
            downY = event.getY();
        }
        float dx = Math.abs(event.getX() - downX);
        return userInputEnabled && event.getActionMasked() == MotionEvent.ACTION_MOVE
                && dx > ViewConfiguration.get(getContext()).getScaledTouchSlop() && dx > Math.abs(event.getY() - downY);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float dx = event.getX() - downX;
        if (userInputEnabled && event.getActionMasked() == MotionEvent.ACTION_UP
                && Math.abs(dx) > ViewConfiguration.get(getContext()).getScaledTouchSlop()) {
            // The page turns only when the finger lifts past the touch slop, one page per swipe
            // and with no drag or scroll animation, unlike ViewPager2, which follows the finger.
            setCurrentItem(currentItem + (dx < 0 ? 1 : -1));
        }
        return true;
    }
}

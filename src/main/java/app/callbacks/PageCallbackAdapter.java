/*
 * Forwards ViewPager page events to one target, casting the stored object to the type that kind
 * expects on every event. Events a kind does not handle are dropped: kind 0 reacts only to page
 * selection, and kind 1 ignores scroll offsets. In the list form, callbacks are called in list
 * order, and a ConcurrentModificationException raised during dispatch is rethrown as an
 * IllegalStateException.
 */
package app.callbacks;

import com.google.android.gms.internal.ads.PageChangeReceiver;

import java.util.ArrayList;

import pager.PageChangeCallback;

/**
 * The kind picks the target. Kind 0 is a TabLayout kept in step with the page. Kind 1 is a
 * PageChangeReceiver that receives setScrolling(false). Kind 2 is a list of callbacks that receive
 * every event.
 */
public final class PageCallbackAdapter extends PageChangeCallback {
    public final int kind;
    /**
     * Its runtime type must match kind: a TabLayout for 0, a PageChangeReceiver for 1 and an
     * ArrayList of PageChangeCallback for 2. A mismatch throws ClassCastException on the first
     * event that kind handles.
     */
    public final java.lang.Object target;
    public PageCallbackAdapter(int kind, java.lang.Object target) {
        this.kind = kind;
        this.target = target;
    }
    @Override
    public void onPageScrollStateChanged(int position) {
        switch (kind) {
            case 1: ((PageChangeReceiver) this.target).setScrolling(false); break;
            case 2: {
                java.util.ArrayList<PageChangeCallback> callbacks = (java.util.ArrayList<PageChangeCallback>) this.target;
                try {
                    int i = 0;
                    // The size is read once before the loop, so the loop bound is fixed for the
                    // whole dispatch.
                    for (int count = callbacks.size(); i < count; i++) {
                        callbacks.get(i).onPageScrollStateChanged(position);
                    }
                } catch (java.util.ConcurrentModificationException e) {
                    throw new IllegalStateException(
                        "Adding and removing callbacks during dispatch to callbacks is not supported", e);
                }
                break;
            }
        }
    }
    @Override
    public void onPageScrolled(int position, float positionOffset, int offsetPx) {
        switch (kind) {
            case 2: {
                java.util.ArrayList<PageChangeCallback> callbacks = (java.util.ArrayList<PageChangeCallback>) this.target;
                try {
                    int i = 0;
                    for (int count = callbacks.size(); i < count; i++) {
                        callbacks.get(i).onPageScrolled(position, positionOffset, offsetPx);
                    }
                } catch (java.util.ConcurrentModificationException e) {
                    throw new IllegalStateException(
                        "Adding and removing callbacks during dispatch to callbacks is not supported", e);
                }
                break;
            }
        }
    }
    @Override
    public final void onPageSelected(int position) {
        switch (kind) {
            case 0: {
                com.google.android.material.tabs.TabLayout tabLayout = (com.google.android.material.tabs.TabLayout) this.target;
                // Selecting the tab at the page's index keeps the tab strip in step when the page
                // changes by swipe or code.
                tabLayout.selectTab(tabLayout.getTabAt(position));
                break;
            }
            case 1: ((PageChangeReceiver) this.target).setScrolling(false); break;
            // Unlike the other two events, any kind other than 0 and 1 is treated as the list form
            // here.
            default: {
                java.util.ArrayList<PageChangeCallback> callbacks = (java.util.ArrayList<PageChangeCallback>) this.target;
                try {
                    int i = 0;
                    for (int count = callbacks.size(); i < count; i++) {
                        callbacks.get(i).onPageSelected(position);
                    }
                } catch (java.util.ConcurrentModificationException e) {
                    throw new IllegalStateException(
                        "Adding and removing callbacks during dispatch to callbacks is not supported", e);
                }
                break;
            }
        }
    }

    // Dispatches every event to a list of registered callbacks.
    public PageCallbackAdapter() {
        this.kind = 2;
        // Capacity 3 only sizes the initial backing array; the list grows past it as callbacks are
        // added.
        this.target = new ArrayList<>(3);
    }
}

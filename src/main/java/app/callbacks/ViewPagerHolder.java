/*
 * Moves the ViewPager2 to the page whose index matches the selected tab, the reverse direction of
 * PageCallbackAdapter kind 0.
 */
package app.callbacks;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import tablayout.TabCallback;

public final class ViewPagerHolder implements TabCallback {
    public final ViewPager2 viewPager;
    public ViewPagerHolder(ViewPager2 viewPager) {
        this.viewPager = viewPager;
    }

    @Override
    public final void onTabSelected(TabLayout.Tab tab) {
        viewPager.setCurrentItem(tab.getPosition());
    }
}

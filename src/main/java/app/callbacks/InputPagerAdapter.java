/*
 * Feeds the input screen's ViewPager2. The IntValueHolder value at each position chooses which
 * keyboard or options fragment is created, and the item count is the list's size.
 */
package app.callbacks;

import androidx.lifecycle.LifecycleRegistry;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import fragments.BaseFragment;
import fragments.PaneManager;

import java.util.ArrayList;

/** The input screen's pages: 0 basic keys, 1 functions, 2 variables and constants, 3 options. */
public final class InputPagerAdapter extends FragmentStateAdapter {
    /**
     * Held by reference, not copied, so getItemCount reflects the caller's list as it is at that
     * moment.
     */
    public final ArrayList<IntValueHolder> pages;

    public InputPagerAdapter(PaneManager paneManager, LifecycleRegistry lifecycle, ArrayList<IntValueHolder> pages) {
        super(paneManager, lifecycle);
        this.pages = pages;
    }

    @Override
    public final BaseFragment createFragment(int position) {
        switch (pages.get(position).value) {
            case 0:
                return new BasicKeyboardFragment();
            case 1:
                return new FunctionsKeyboardFragment();
            case 2:
                return new VarConstKeyboardFragment();
            // Any value other than 0, 1 or 2, say 7, also gives the options page.
            default:
                return new OptionsFragment();
        }
    }

    @Override
    public final int getItemCount() {
        return pages.size();
    }
}

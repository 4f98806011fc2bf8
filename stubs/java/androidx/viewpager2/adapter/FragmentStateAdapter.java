package androidx.viewpager2.adapter;

import androidx.lifecycle.LifecycleRegistry;

import fragments.BaseFragment;
import fragments.PaneManager;

/** Stand-in for AndroidX FragmentStateAdapter: the pages of a ViewPager2 as fragments. */
public abstract class FragmentStateAdapter {
    public final PaneManager paneManager;

    /**
     * The lifecycle argument is ignored here.
     */
    public FragmentStateAdapter(PaneManager paneManager, LifecycleRegistry lifecycle) {
        this.paneManager = paneManager;
    }

    public abstract BaseFragment createFragment(int position);

    public abstract int getItemCount();
}

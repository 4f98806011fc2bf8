package fragments;

import android.view.ViewGroup;

import app.actionmode.CompatActivity;

import java.util.ArrayList;

/**
 * Stand-in for AndroidX FragmentManager (called members only): puts a fragment's view into its
 * container and keeps the fragment in step with the activity's lifecycle.
 */
public class PaneManager {
    public final CompatActivity activity;
    public final ArrayList<BaseFragment> fragments = new ArrayList<>();

    public PaneManager(CompatActivity activity) {
        this.activity = activity;
    }

    /** With replace, the fragments already in the container leave it first. */
    public void add(BaseFragment fragment, ViewGroup container, boolean replace) {
        if (replace) {
            for (BaseFragment old : new ArrayList<>(fragments)) {
                // Only fragments whose view sits in the container leave it. AndroidX's replace
                // also removes fragments added with that container id that have no view.
                if (old.view != null && old.view.getParent() == container) {
                    container.removeView(old.view);
                    fragments.remove(old);
                    old.moveTo(0);
                }
            }
        }
        fragment.activity = activity;
        fragment.view = fragment.onCreateView(activity.getLayoutInflater(), container);
        if (fragment.view != null) {
            container.addView(fragment.view);
        }
        fragments.add(fragment);
        fragment.moveTo(activity.lifecycleRegistry.state);
    }

    public void moveTo(int state) {
        for (BaseFragment fragment : new ArrayList<>(fragments)) {
            fragment.moveTo(state);
        }
    }
}

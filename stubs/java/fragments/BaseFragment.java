package fragments;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import app.actionmode.CompatActivity;

/**
 * Stand-in for AndroidX Fragment (called members only): its view comes from onCreateView and is
 * put into a container by PaneManager; it follows its activity's lifecycle and onResume
 * runs each time it is resumed.
 */
public class BaseFragment implements LifecycleOwner {
    public final LifecycleRegistry lifecycleRegistry = new LifecycleRegistry();
    public CompatActivity activity;
    public View view;

    public View onCreateView(LayoutInflater inflater, ViewGroup container) {
        return null;
    }

    public void onResume() {
    }

    /**
     * Gives null before the fragment is added, where AndroidX's requireContext throws
     * IllegalStateException.
     */
    public Context requireContext() {
        return activity;
    }

    /**
     * Gives null when onCreateView made no view, where AndroidX throws IllegalStateException.
     */
    public View requireView() {
        return view;
    }

    public String getString(int id) {
        return requireContext().getString(id);
    }

    @Override
    public LifecycleRegistry getLifecycle() {
        return lifecycleRegistry;
    }

    void moveTo(int state) {
        boolean resumed = state == 4 && lifecycleRegistry.state < 4;
        lifecycleRegistry.setState(state);
        if (resumed) {
            onResume();
        }
    }
}

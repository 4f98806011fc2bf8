package app.actionmode;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ViewModel;

import compat.NightModes;

import fragments.PaneManager;

import java.util.HashMap;

/**
 * Stand-in for AndroidX AppCompatActivity (called members only), on the framework Activity: the
 * toolbar becomes the action bar (options menu, item taps and the up button reach
 * onOptionsItemSelected), a fragment manager, the lifecycle, the view-model store kept across
 * recreation, and the default night mode.
 */
public class CompatActivity extends Activity implements LifecycleOwner {
    public final LifecycleRegistry lifecycleRegistry = new LifecycleRegistry();
    public HashMap<String, ViewModel> viewModelStore;
    public boolean themeApplied;
    final PaneManager paneManager = new PaneManager(this);

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(NightModes.apply(base));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewModelStore = (HashMap<String, ViewModel>) getLastNonConfigurationInstance();
        if (viewModelStore == null) {
            viewModelStore = new HashMap<>();
        }
        NightModes.activities.add(this);
        moveTo(2);
    }

    @Override
    protected void onStart() {
        super.onStart();
        moveTo(3);
    }

    @Override
    protected void onResume() {
        super.onResume();
        moveTo(4);
    }

    @Override
    protected void onPause() {
        moveTo(3);
        super.onPause();
    }

    @Override
    protected void onStop() {
        moveTo(2);
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        moveTo(0);
        // The view models are never cleared here, unlike AndroidX, which calls their onCleared
        // when the activity is destroyed for good rather than for a configuration change.
        NightModes.activities.remove(this);
        super.onDestroy();
    }

    @Override
    public Object onRetainNonConfigurationInstance() {
        return viewModelStore;
    }

    private void moveTo(int state) {
        lifecycleRegistry.setState(state);
        paneManager.moveTo(state);
    }

    @Override
    public LifecycleRegistry getLifecycle() {
        return lifecycleRegistry;
    }

    public void setSupportActionBar(Toolbar toolbar) {
        setActionBar(toolbar);
    }

    public PaneManager getSupportFragmentManager() {
        return paneManager;
    }

    public PaneManager getPaneManager() {
        return paneManager;
    }
}

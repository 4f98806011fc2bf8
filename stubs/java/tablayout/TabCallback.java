package tablayout;

import com.google.android.material.tabs.TabLayout;

/** Stand-in for Material's TabLayout.OnTabSelectedListener (called members only). */
public interface TabCallback {
    void onTabSelected(TabLayout.Tab tab);
}

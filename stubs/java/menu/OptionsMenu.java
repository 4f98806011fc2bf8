package menu;

import android.view.Menu;

/**
 * Stand-in for AndroidX's menu builder under the name BaseActivity checks: iconsVisible shows
 * item icons in the overflow. Toolbar menus here are the framework's, so none is one of these.
 */
public abstract class OptionsMenu implements Menu {
    public boolean iconsVisible;
}

package menu;

import android.content.Context;

/**
 * Stand-in for AppCompat's MenuBuilder, on the framework's own menu builder: defaultShowAsAction
 * for its items and the callback told of item clicks and mode changes.
 */
public class MenuBuilder extends com.android.internal.view.menu.MenuBuilder {
    public int defaultShowAsAction;
    public MenuCallback callback;

    public MenuBuilder(Context context) {
        super(context);
    }
}

package menus;

import menu.OptionsMenu;

/** Stand-in: AndroidX's menu builder under another name (see menu.OptionsMenu). */
public abstract class AppMenu extends OptionsMenu {
}

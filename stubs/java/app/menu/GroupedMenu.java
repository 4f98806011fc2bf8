package app.menu;

import menus.AppMenu;

/** Stand-in: AndroidX's menu builder under another name (see menu.OptionsMenu). */
public abstract class GroupedMenu extends AppMenu {
}

package app.compat;

import compat.MenuCompat28;

/** Stand-in: AndroidX MenuCompat's API 28 helper under another name (see compat.MenuCompat28). */
public class MenuApi28 extends MenuCompat28 {
}

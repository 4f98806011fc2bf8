package o;

/** Stand-in for AppCompat's Toolbar.OnMenuItemClickListener (type only). */
public interface m3_2 {
}

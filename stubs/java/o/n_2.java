package o;

/** Stand-in for AppCompat's ActionMenuView.OnMenuItemClickListener (type only). */
public interface n_2 {
}

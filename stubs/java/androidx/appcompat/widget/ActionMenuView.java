package androidx.appcompat.widget;

/** Stand-in for AppCompat's ActionMenuView (never created): W its menu view callback, R its menu presenter callback. */
public class ActionMenuView {
    public o.n_2 W;
    public n.j_2 R;
}

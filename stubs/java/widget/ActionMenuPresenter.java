package widget;

/** Stand-in for AppCompat's ActionMenuPresenter: this stand-in opens no popups. */
public class ActionMenuPresenter {
    /**
     * Always false; AppCompat's hides open overflow or submenu popups and reports whether it did.
     */
    public boolean dismissPopups() {
        return false;
    }
}

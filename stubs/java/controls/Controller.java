package controls;

/** Stand-in for Material's snackbar manager callback: apply(event) dismisses the bar with that event. */
public interface Controller {
    void apply(int event);
}

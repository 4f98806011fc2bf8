package n;

/** Stand-in for AppCompat's MenuItemImpl (merged library code only). */
public class n_2 {
}

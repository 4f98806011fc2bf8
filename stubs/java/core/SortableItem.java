package core;

/** Stand-in for a library entry ordered by its key. */
public class SortableItem {
    public String key;
}

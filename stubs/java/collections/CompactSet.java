package collections;

import java.util.HashSet;

/** Stand-in for AndroidX Collection's ArraySet under another name: a plain set. */
public class CompactSet<E> extends HashSet<E> {
    public CompactSet(int capacity) {
        super(capacity);
    }
}

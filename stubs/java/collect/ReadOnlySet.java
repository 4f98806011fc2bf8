package collect;

import java.util.AbstractSet;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

/** Stand-in for an immutable set. */
public final class ReadOnlySet extends AbstractSet<Object> {
    private final Set<Object> items;

    public ReadOnlySet(Object... items) {
        this.items = Collections.unmodifiableSet(new HashSet<>(Arrays.asList(items)));
    }

    @Override
    public Iterator<Object> iterator() {
        return items.iterator();
    }

    @Override
    public int size() {
        return items.size();
    }
}

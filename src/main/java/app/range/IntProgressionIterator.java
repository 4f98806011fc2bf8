/*
 * Walks an integer progression from first toward last by step and returns each value boxed through
 * the raw Iterator interface. The constructor decides once whether any value exists, and next()
 * then returns values until one equals end. For example, (1, 3, 1) yields 1, 2, 3, and (3, 1, -1)
 * yields 3, 2, 1.
 */
package app.range;

import java.util.Iterator;
import java.util.NoSuchElementException;

public final class IntProgressionIterator implements Iterator {
    public boolean hasRemaining;
    public final int end;
    public int nextValue;
    public final int step;

    public IntProgressionIterator(int first, int last, int step) {
        this.step = step;
        this.end = last;
        boolean z = false;
        // A positive step needs first <= last, and a zero or negative step needs first >= last;
        // otherwise the progression is empty, so (5, 1, 1) yields nothing.
        if (step > 0) {
            if (first <= last) {
                z = true;
            }
        } else {
            if (first >= last) {
                z = true;
            }
        }
        this.hasRemaining = z;
        // An empty progression starts at last, so the first next() sees value == end with
        // hasRemaining false and throws.
        this.nextValue = !z ? last : first;
    }

    @Override
    public final boolean hasNext() {
        return this.hasRemaining;
    }

    @Override
    public final Object next() {
        int value = this.nextValue;
        int i = this.end;
        // Iteration stops only on an exact match with end, so end is expected to be first plus a
        // whole number of steps.
        if (value == i) {
            if (!this.hasRemaining) {
                throw new NoSuchElementException();
            }
            this.hasRemaining = false;
        } else {
            this.nextValue += this.step;
        }
        return value;
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}

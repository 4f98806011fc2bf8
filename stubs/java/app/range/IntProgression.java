package app.range;

import java.util.Iterator;

/**
 * Stand-in for Kotlin's IntProgression: first, step and last, where last is the last value reached
 * from first in whole steps without passing the given end.
 */
public class IntProgression implements Iterable {
    public final int first;
    public final int last;
    public final int step;

    public IntProgression(int start, int endInclusive, int step) {
        this.first = start;
        this.step = step;
        long distance = (long) endInclusive - start;
        // A zero step, which Kotlin rejects, passes here unless end is below start.
        if (step > 0 ? distance > 0 : distance < 0) {
            endInclusive -= (int) (distance % step);
        }
        this.last = endInclusive;
    }

    public boolean isEmpty() {
        return step > 0 ? first > last : first < last;
    }

    @Override
    public Iterator iterator() {
        return new IntProgressionIterator(first, last, step);
    }
}

/*
 * Integer range whose emptiness is first > last. All empty ranges are equal and share hash -1,
 * whatever their bounds. Non-empty ranges compare by first and last only, not by step. For
 * example, 1..3 hashes to 1 * 31 + 3 = 34, and EMPTY prints as "1..0".
 */
package app.range;

public final class IntRange extends IntProgression {
    public static final IntRange EMPTY = new IntRange(1, 0, 1);

    public IntRange(int start, int endInclusive, int step) {
        super(start, endInclusive, step);
    }

    @Override
    public final boolean equals(Object other) {
        if (!(other instanceof IntRange)) {
            return false;
        }
        if (isEmpty() && ((IntRange) ((IntProgression) other)).isEmpty()) {
            return true;
        }
        IntProgression intProgression = (IntProgression) other;
        return this.first == intProgression.first && last == intProgression.last;
    }

    @Override
    public final int hashCode() {
        if (isEmpty()) {
            return -1;
        }
        return (first * 31) + last;
    }

    @Override
    public final boolean isEmpty() {
        return first > last;
    }

    @Override
    public final String toString() {
        return first + ".." + last;
    }
}

/*
 * Maps stored enum values back to ordinals by subtracting one, so 0 gives -1.
 */
package enums;

/**
 * Enums unboxed to ints store ordinal + 1, so that 0 can stand for null.
 */
public final class EnumOrdinals {
    /** The ordinal of an unboxed enum value: 1 gives 0, 2 gives 1, 3 gives 2. */
    public static int ordinal(int value) {
        return value - 1;
    }
}

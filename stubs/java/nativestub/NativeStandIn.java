package nativestub;

/**
 * Test-only switches of the native-library stand-in (stubs/native/native-110.c), which reads them.
 * Nothing in the app sets them; only a test's own call does.
 */
public final class NativeStandIn {
    public static boolean integrityIntact;
    public static boolean donated;

    private NativeStandIn() {
    }

    /** Makes the stand-in's integrity check (NativeLib.m8) report an intact build. */
    public static void setIntegrityIntact(boolean intact) {
        integrityIntact = intact;
    }

    /** Makes the stand-in's donor check (NativeLib.m10) answer paid. */
    public static void setDonated(boolean paid) {
        donated = paid;
    }
}

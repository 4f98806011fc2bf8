package boundary;

import java.lang.reflect.InvocationHandler;

/** Stand-in for AndroidX WebKit's boundary reflection helper under another name (see BoundaryReflection). */
public final class BoundaryCasts extends BoundaryReflection {
    public static <T> T castTo(Class<T> type, InvocationHandler handler) {
        return castToSuppLibClass(type, handler);
    }
}

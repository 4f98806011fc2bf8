package proxy;

import boundary.BoundaryReflection;

import java.lang.reflect.InvocationHandler;

/** Stand-in for AndroidX WebKit's boundary reflection helper under another name (see BoundaryReflection). */
public final class ProxyFactory {
    public static <T> T createProxy(Class<T> type, InvocationHandler handler) {
        return BoundaryReflection.castToSuppLibClass(type, handler);
    }
}

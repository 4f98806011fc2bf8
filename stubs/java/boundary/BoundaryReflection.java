package boundary;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;

/**
 * Stand-in for AndroidX WebKit's boundary reflection helper: wraps an invocation handler from the
 * WebView glue in a proxy of the given boundary interface (null stays null).
 */
public class BoundaryReflection {
    public static <T> T castToSuppLibClass(Class<T> type, InvocationHandler handler) {
        if (handler == null) {
            return null;
        }
        return type.cast(Proxy.newProxyInstance(BoundaryReflection.class.getClassLoader(), new Class<?>[] {type}, handler));
    }
}

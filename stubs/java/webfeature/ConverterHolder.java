package webfeature;

import android.webkit.WebResourceError;
import android.webkit.WebSettings;

import java.lang.reflect.InvocationHandler;

import org.chromium.support_lib_boundary.WebkitToCompatConverterBoundaryInterface;

/**
 * Stand-in for AndroidX WebKit's converter between framework WebView objects and the glue's
 * boundary ones, held once as converter. Without the support-library glue it has no boundary;
 * callers reach it only for what the glue alone supports.
 */
public final class ConverterHolder {
    /**
     * Null boundary, so both conversions throw NullPointerException; AndroidX gets the converter
     * from the WebView provider.
     */
    public static final ConverterHolder converter = new ConverterHolder(null);
    public final WebkitToCompatConverterBoundaryInterface boundary;

    public ConverterHolder(WebkitToCompatConverterBoundaryInterface boundary) {
        this.boundary = boundary;
    }

    public WebResourceError toFrameworkError(InvocationHandler error) {
        return (WebResourceError) boundary.convertWebResourceError(error);
    }

    public InvocationHandler convertSettings(WebSettings settings) {
        return boundary.convertSettings(settings);
    }
}

package app.callbacks;

import de.midario.derivative_calculator.Application;

import java.util.function.Function;

/**
 * This class is used as Function&lt;String, Object> on an Application,
 * and has the sole purpose of calling logError().
 */
public final class ApplicationFunction implements Function<String, Object> {

    /** The Application object on which to call logError(). */
    public final Application application;

    public ApplicationFunction(Application application) {
        this.application = application;
    }

    @Override
    public final Object apply(String message) {
        // launchCount is read but its value is not used.
        int _ignoredValue = Application.launchCount;

        FormulaUtils.logError(application, message, null);
        // Always returns null, whatever the message.
        return null;
    }
}

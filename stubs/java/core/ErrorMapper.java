package core;

/** Stand-in for Kotlin's failed Result: wrapError holds the exception a continuation is resumed with. */
public final class ErrorMapper {
    public final Throwable error;

    private ErrorMapper(Throwable error) {
        this.error = error;
    }

    public static ErrorMapper wrapError(Throwable error) {
        return new ErrorMapper(error);
    }
}

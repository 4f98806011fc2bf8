package futures;

import java.util.concurrent.CompletableFuture;

/** Stand-in for AbstractFuture: set completes it with a value, setException with an exception. */
public class BaseFuture extends CompletableFuture<Object> {
    public boolean set(Object value) {
        return complete(value);
    }

    public boolean setException(Throwable error) {
        return completeExceptionally(error);
    }
}

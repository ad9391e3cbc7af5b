/*
 * Settles a shared CompletableFuture; the first set or setException wins, and the future ignores
 * any later call.
 */
package concurrent;

import java.util.concurrent.CompletableFuture;

public class ResultCompleter {
    public final CompletableFuture future = new CompletableFuture();

    public void set(Object value) {
        this.future.complete(value);
    }

    public void setException(Throwable error) {
        this.future.completeExceptionally(error);
    }
}

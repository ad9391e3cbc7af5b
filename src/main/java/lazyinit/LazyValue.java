/*
 * Runs the initializer on the first get, under the instance lock, then returns the cached value on
 * every later call.
 */
package lazyinit;

import inject.LazyProvider;
import inject.ValueProvider;

public final class LazyValue implements LazyProvider {
    private ValueProvider initializer;
    private Object value;

    public LazyValue(ValueProvider initializer) {
        this.initializer = initializer;
    }

    @Override
    public synchronized Object get() {
        if (this.initializer != null) {
            this.value = this.initializer.get();
            // Clearing the initializer marks the value as computed, so a null result is cached too
            // and is never recomputed.
            this.initializer = null;
        }
        return this.value;
    }
}

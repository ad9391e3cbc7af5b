/*
 * Consumer of untyped values that adds no methods of its own.
 */
package coreutil;

import java.util.function.Consumer;

public interface ValueConsumer extends Consumer<Object> {
}

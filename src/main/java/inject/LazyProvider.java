/*
 * Subtype of ValueProvider that adds no methods.
 */
package inject;

public interface LazyProvider extends ValueProvider {
}

/*
 * Mutable holder for a single untyped value, filled in after construction.
 */
package cameraimpl;

public final class ContextHolder {
    public Object value;
}

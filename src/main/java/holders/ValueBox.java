/*
 * Mutable holder for one untyped value, empty until set.
 */
package holders;

public final class ValueBox {
    public Object value;
}

/*
 * Callback contract that takes one untyped value to act on.
 */
package callbacks;

public interface ActionCallback {
    void handle(Object value);
}

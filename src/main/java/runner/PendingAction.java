/*
 * Runnable subtype that adds no methods of its own.
 */
package runner;

public interface PendingAction extends Runnable {
}

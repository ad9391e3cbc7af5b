/*
 * Receives a stream of values, plus a separate error notification.
 */
package cameraimpl;

public interface DataObserver {
    void onNewData(Object value);

    void onError(Throwable error);
}

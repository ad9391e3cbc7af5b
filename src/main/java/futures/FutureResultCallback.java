/*
 * Receives either a success value or a failure cause.
 */
package futures;

public interface FutureResultCallback {
    void onSuccess(Object value);

    void onFailure(Throwable error);
}

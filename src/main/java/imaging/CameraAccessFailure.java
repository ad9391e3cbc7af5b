/*
 * Checked exception raised when camera data cannot be queried.
 */
package imaging;

public final class CameraAccessFailure extends Exception {
}

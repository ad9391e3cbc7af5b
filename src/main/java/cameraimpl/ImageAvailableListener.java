/*
 * Notified with the reader that has a new image ready.
 */
package cameraimpl;

public interface ImageAvailableListener {
    void onImageAvailable(ImageReaderSource reader);
}

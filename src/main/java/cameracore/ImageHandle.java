/*
 * Minimal contract for something that releases its image when closed.
 */
package cameracore;

public interface ImageHandle {
    void close();
}

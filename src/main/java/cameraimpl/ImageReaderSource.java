/*
 * Abstraction over an image reader: it acquires frames, reports its configuration and surface, and
 * registers or clears an availability listener that runs on a given executor.
 */
package cameraimpl;

import android.view.Surface;

import cameracore.ImageFrame;

import java.util.concurrent.Executor;

public interface ImageReaderSource {
    ImageFrame acquireLatestImage();

    ImageFrame acquireNextImage();

    void close();

    int getWidth();

    int getHeight();

    int getImageFormat();

    int getMaxImages();

    Surface getSurface();

    void setImageAvailableListener(ImageAvailableListener listener, Executor executor);

    void clearImageAvailableListener();
}

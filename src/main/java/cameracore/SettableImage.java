/*
 * Wraps an image frame and overrides its size and metadata with values fixed at construction,
 * while closing still releases the wrapped frame.
 */
package cameracore;

import android.util.Size;

import imaging.ImageInfoWrapper;

public final class SettableImage implements ImageFrame {
    private final ImageFrame frame;
    private final Size size;
    private final ImageInfoWrapper info;

    public SettableImage(ImageFrame frame, Size size, ImageInfoWrapper info) {
        this.frame = frame;
        this.size = size;
        this.info = info;
    }

    @Override
    public ImageInfoWrapper getImageInfo() {
        return this.info;
    }

    @Override
    public int getWidth() {
        return this.size.getWidth();
    }

    @Override
    public int getHeight() {
        return this.size.getHeight();
    }

    @Override
    public void close() {
        // Closing delegates to the wrapped frame, so it is released even though its own size and
        // info are never read.
        this.frame.close();
    }
}

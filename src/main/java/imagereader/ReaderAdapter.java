/*
 * Adapts a platform ImageReader taken from a host component to the ImageReaderSource contract.
 * Each platform image becomes a frame whose size and close go straight to the image and whose
 * metadata holds only its timestamp. Configuration getters, the surface and close delegate
 * directly, and listener callbacks are re-dispatched through the caller's executor.
 */
package imagereader;

import android.media.Image;
import android.media.ImageReader;
import android.view.Surface;

import cameracore.ImageFrame;

import cameraimpl.ImageAvailableListener;
import cameraimpl.ImageTags;

import host.HostComponent;

import imaging.ImageInfoWrapper;

import metadata.ImageMetadata;

import java.util.concurrent.Executor;

public final class ReaderAdapter implements ReaderHandle {
    private final ImageReader reader;

    public ReaderAdapter(HostComponent host) {
        this.reader = host.reader;
    }

    private static ImageFrame toFrame(Image image) {
        // The acquire calls return null when no image is queued, so null passes through instead of
        // being wrapped.
        if (image == null) {
            return null;
        }
        // The timestamp is read once here, and source and tags are fixed to null and EMPTY.
        ImageInfoWrapper info = new ImageInfoWrapper(new ImageMetadata(null, ImageTags.EMPTY, image.getTimestamp()));
        return new ImageFrame() {
            @Override
            public ImageInfoWrapper getImageInfo() {
                return info;
            }

            @Override
            public int getWidth() {
                return image.getWidth();
            }

            @Override
            public int getHeight() {
                return image.getHeight();
            }

            @Override
            public void close() {
                image.close();
            }
        };
    }

    @Override
    public ImageFrame acquireLatestImage() {
        return toFrame(this.reader.acquireLatestImage());
    }

    @Override
    public ImageFrame acquireNextImage() {
        return toFrame(this.reader.acquireNextImage());
    }

    @Override
    public void close() {
        this.reader.close();
    }

    @Override
    public int getWidth() {
        return this.reader.getWidth();
    }

    @Override
    public int getHeight() {
        return this.reader.getHeight();
    }

    @Override
    public int getImageFormat() {
        return this.reader.getImageFormat();
    }

    @Override
    public int getMaxImages() {
        return this.reader.getMaxImages();
    }

    @Override
    public Surface getSurface() {
        return this.reader.getSurface();
    }

    @Override
    public void setImageAvailableListener(ImageAvailableListener listener, Executor executor) {
        // The platform callback only schedules work, so the listener runs when the executor runs
        // it, and it receives this adapter rather than the platform reader. A null handler makes
        // the platform use the calling thread's looper.
        this.reader.setOnImageAvailableListener(r -> executor.execute(() -> listener.onImageAvailable(this)), null);
    }

    @Override
    public void clearImageAvailableListener() {
        this.reader.setOnImageAvailableListener(null, null);
    }
}

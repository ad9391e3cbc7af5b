/*
 * Forwards image events to a wrapped listener, passing the stored source instead of the reader
 * that fired; source must be an ImageReaderSource, or each event throws ClassCastException.
 */
package cameracore;

import cameraimpl.ImageAvailableListener;
import cameraimpl.ImageReaderSource;

public final class ListenerRelay implements ImageAvailableListener {
    public final int kind;
    public final Object source;
    public final ImageAvailableListener listener;

    public ListenerRelay(int kind, Object source, ImageAvailableListener listener) {
        this.kind = kind;
        this.source = source;
        this.listener = listener;
    }

    @Override
    public void onImageAvailable(ImageReaderSource reader) {
        this.listener.onImageAvailable((ImageReaderSource) this.source);
    }
}

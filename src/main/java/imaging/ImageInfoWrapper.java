/*
 * Wraps image metadata and exposes only its timestamp, read on each call.
 */
package imaging;

import metadata.ImageMetadata;

public final class ImageInfoWrapper {
    private final ImageMetadata metadata;

    public ImageInfoWrapper(ImageMetadata metadata) {
        this.metadata = metadata;
    }

    public long getTimestamp() {
        return this.metadata.timestamp;
    }
}

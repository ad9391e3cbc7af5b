/*
 * Holds an image's source, tags and capture timestamp, all fixed at construction.
 */
package metadata;

import cameraimpl.ImageTags;

public final class ImageMetadata {
    public final Object source;
    public final ImageTags tags;
    public final long timestamp;

    public ImageMetadata(Object source, ImageTags tags, long timestamp) {
        this.source = source;
        this.tags = tags;
        this.timestamp = timestamp;
    }
}

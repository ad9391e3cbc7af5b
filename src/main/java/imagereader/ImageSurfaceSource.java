/*
 * ImageReaderSource subtype with no extra methods.
 */
package imagereader;

import cameraimpl.ImageReaderSource;

public interface ImageSurfaceSource extends ImageReaderSource {
}

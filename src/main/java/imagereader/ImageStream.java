/*
 * Subtype of ImageReaderSource that adds no methods of its own.
 */
package imagereader;

import cameraimpl.ImageReaderSource;

public interface ImageStream extends ImageReaderSource {
}

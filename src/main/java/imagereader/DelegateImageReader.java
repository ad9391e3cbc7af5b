/*
 * Subtype of ImageReaderSource that adds no methods.
 */
package imagereader;

import cameraimpl.ImageReaderSource;

public interface DelegateImageReader extends ImageReaderSource {
}

/*
 * Closable image that also exposes its dimensions and timestamp metadata.
 */
package cameracore;

import imaging.ImageInfoWrapper;

public interface ImageFrame extends ImageHandle {
    ImageInfoWrapper getImageInfo();

    int getWidth();

    int getHeight();
}

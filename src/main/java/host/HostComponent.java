/*
 * Carries the platform ImageReader that reader adapters wrap.
 */
package host;

import android.media.ImageReader;

public final class HostComponent {
    public final ImageReader reader;

    public HostComponent(ImageReader reader) {
        this.reader = reader;
    }
}

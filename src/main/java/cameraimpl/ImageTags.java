/*
 * Marker with no data; the private constructor leaves EMPTY as its only instance.
 */
package cameraimpl;

public final class ImageTags {
    public static final ImageTags EMPTY = new ImageTags();

    private ImageTags() {
    }
}

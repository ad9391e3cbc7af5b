/*
 * The four camera use case kinds that features are checked against.
 */
package featuregroup;

public enum UseCaseType {
    PREVIEW, IMAGE_CAPTURE, VIDEO_CAPTURE, IMAGE_ANALYSIS
}

/*
 * Video-stabilization feature whose mode serves as the feature value for equality and is also kept
 * as a public field.
 */
package featuretype;

import feature.CameraFeature;

import stabilization.StabilizationMode;

public final class StabilizationFeature extends CameraFeature {
    public final StabilizationMode mode;

    public StabilizationFeature(StabilizationMode mode) {
        super(FeatureType.VIDEO_STABILIZATION, mode);
        this.mode = mode;
    }
}

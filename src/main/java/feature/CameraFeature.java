/*
 * Feature identified by a type and a value, with equality and hashing over both; support means
 * exact membership in the camera's reported feature set.
 */
package feature;

import cameracore.FeatureGroupRequest;

import cameraimpl.CameraDetails;

import featuretype.FeatureType;

import java.util.Objects;

public class CameraFeature {
    private final FeatureType type;
    private final Object value;

    public CameraFeature(FeatureType type, Object value) {
        this.type = type;
        this.value = value;
    }

    public FeatureType getType() {
        return this.type;
    }

    public boolean isSupported(FeatureGroupRequest request, CameraDetails camera) {
        return camera.features.contains(this);
    }

    @Override
    public boolean equals(Object other) {
        // Because instanceof is used instead of a class check, a subclass instance equals a base
        // feature that has the same type and value.
        return other instanceof CameraFeature && this.type == ((CameraFeature) other).type && Objects.equals(this.value, ((CameraFeature) other).value);
    }

    @Override
    public int hashCode() {
        return Objects.hash(this.type, this.value);
    }
}

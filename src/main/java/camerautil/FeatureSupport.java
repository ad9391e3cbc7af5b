/*
 * Checks that a feature group fits within at least one group the camera reports as supported, and
 * fails with a checked error when that camera data is missing.
 */
package camerautil;

import cameracore.FeatureGroupRequest;

import cameraimpl.CameraDetails;

import featuregroup.FeatureGroup;

import imaging.CameraAccessFailure;

public final class FeatureSupport {
    public static void verifySupported(CameraDetails camera, FeatureGroupRequest request, FeatureGroup group) throws CameraAccessFailure {
        if (camera.groups == null) {
            throw new CameraAccessFailure();
        }
        for (Object supported : camera.groups) {
            if (((java.util.Set) supported).containsAll(group.features)) {
                return;
            }
        }
        // Reached only when no supported group contains every requested feature.
        throw new IllegalArgumentException("Unsupported feature group: " + group.features);
    }
}

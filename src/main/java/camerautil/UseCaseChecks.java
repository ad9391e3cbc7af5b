/*
 * Tells whether a use case's type is VIDEO_CAPTURE, comparing the enum by identity.
 */
package camerautil;

import cameracore.CameraUseCase;

import featuregroup.UseCaseType;

public final class UseCaseChecks {
    public static boolean isVideoCapture(CameraUseCase useCase) {
        return useCase.type == UseCaseType.VIDEO_CAPTURE;
    }
}

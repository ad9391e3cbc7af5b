/*
 * Use case fixed to the IMAGE_CAPTURE type, with no other state.
 */
package cameracore;

import featuregroup.UseCaseType;

public final class CaptureUseCase extends CameraUseCase {
    public CaptureUseCase() {
        super(UseCaseType.IMAGE_CAPTURE);
    }
}

/*
 * Use case fixed to the PREVIEW type, with no other state.
 */
package cameracore;

import featuregroup.UseCaseType;

public final class PreviewUseCase extends CameraUseCase {
    public PreviewUseCase() {
        super(UseCaseType.PREVIEW);
    }
}

/*
 * Use case fixed to the IMAGE_ANALYSIS type, with no other state.
 */
package cameracore;

import featuregroup.UseCaseType;

public final class AnalysisUseCase extends CameraUseCase {
    public AnalysisUseCase() {
        super(UseCaseType.IMAGE_ANALYSIS);
    }
}

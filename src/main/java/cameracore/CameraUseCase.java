/*
 * Base use case that only records its UseCaseType, set once at construction.
 */
package cameracore;

import featuregroup.UseCaseType;

public class CameraUseCase {
    public final UseCaseType type;

    public CameraUseCase(UseCaseType type) {
        this.type = type;
    }
}

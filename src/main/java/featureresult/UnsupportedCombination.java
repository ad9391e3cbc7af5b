/*
 * Outcome that names a feature and, as readable text, the use cases it needs but did not get.
 */
package featureresult;

import feature.CameraFeature;

public final class UnsupportedCombination extends ResolutionResult {
    public final String requiredUseCases;
    public final CameraFeature feature;

    public UnsupportedCombination(String requiredUseCases, CameraFeature feature) {
        this.requiredUseCases = requiredUseCases;
        this.feature = feature;
    }
}

/*
 * Pairs required features with target use cases, storing both collections as passed rather than
 * copying them.
 */
package cameracore;

import java.util.List;
import java.util.Set;

public final class FeatureGroupRequest {
    public final Set requiredFeatures;
    public final List useCases;

    public FeatureGroupRequest(Set requiredFeatures, List useCases) {
        this.requiredFeatures = requiredFeatures;
        this.useCases = useCases;
    }
}

/*
 * Successful resolution outcome that carries the chosen feature group.
 */
package featureresult;

import featuregroup.FeatureGroup;

public final class Resolved extends ResolutionResult {
    public final FeatureGroup group;

    public Resolved(FeatureGroup group) {
        this.group = group;
    }
}

/*
 * Holds one set of features that are treated as a group.
 */
package featuregroup;

import java.util.Set;

public final class FeatureGroup {
    public final Set features;

    public FeatureGroup(Set features) {
        this.features = features;
    }
}

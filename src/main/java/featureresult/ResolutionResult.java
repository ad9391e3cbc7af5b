/*
 * Base type for the outcomes of resolving a feature group.
 */
package featureresult;

public abstract class ResolutionResult {
}

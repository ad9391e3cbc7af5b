/*
 * Outcome for requests that cannot be resolved; the private constructor keeps INSTANCE unique.
 */
package featureresult;

public final class Unsupported extends ResolutionResult {
    public static final Unsupported INSTANCE = new Unsupported();

    private Unsupported() {
    }
}

/*
 * The three stabilization modes a feature can carry.
 */
package stabilization;

public enum StabilizationMode {
    OFF, PREVIEW, ON
}

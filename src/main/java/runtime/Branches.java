/*
 * Throws IllegalStateException for code paths that must never run.
 */
package runtime;

public final class Branches {
    public static void unreachable() {
        throw new IllegalStateException("Unreachable branch");
    }
}

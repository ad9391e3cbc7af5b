/*
 * Holds an int flag set for preferences, fixed at construction.
 */
package prefs;

public final class PrefsOption {
    public final int flags;

    public PrefsOption(int flags) {
        this.flags = flags;
    }
}

/*
 * Holds an int flag set for serialization, fixed at construction.
 */
package serialization;

public final class SerializerOption {
    public final int flags;

    public SerializerOption(int flags) {
        this.flags = flags;
    }
}

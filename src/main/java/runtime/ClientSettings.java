/*
 * Settings object with no fields.
 */
package runtime;

public final class ClientSettings {
}

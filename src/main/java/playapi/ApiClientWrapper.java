/*
 * Type with no state or behavior of its own.
 */
package playapi;

public final class ApiClientWrapper {
}

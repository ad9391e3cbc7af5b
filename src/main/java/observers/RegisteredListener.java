/*
 * Listener entry with a flag that tells whether it is retained.
 */
package observers;

public class RegisteredListener {
    public boolean retained;
}

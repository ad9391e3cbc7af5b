/*
 * Runs a call on a given client and reports into a result object.
 */
package calls;

public interface RemoteInvocation {
    void accept(Object client, Object result);
}

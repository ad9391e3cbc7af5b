/*
 * Wraps one service client, fixed at construction.
 */
package services;

public final class ServiceWrapper {
    public final ServiceClient client;

    public ServiceWrapper(ServiceClient client) {
        this.client = client;
    }
}

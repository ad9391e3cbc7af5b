/*
 * Builds a new service client from the given settings on each call.
 */
package services;

import runtime.ClientSettings;

public final class ServiceFactory {
    public static ServiceClient create(ClientSettings settings) {
        return new ServiceClient(settings);
    }
}

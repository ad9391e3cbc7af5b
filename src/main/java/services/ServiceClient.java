/*
 * Service client that keeps the settings it was built with.
 */
package services;

import runtime.ClientSettings;

public final class ServiceClient {
    public final ClientSettings settings;

    public ServiceClient(ClientSettings settings) {
        this.settings = settings;
    }
}

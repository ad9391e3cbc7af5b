package services;

import runtime.ClientSettings;

public final class ServiceFactory {
    public static final ServiceFactory INSTANCE = new ServiceFactory();

    public static ServiceClient create(ClientSettings settings) {
        return new ServiceClient(settings);
    }
}

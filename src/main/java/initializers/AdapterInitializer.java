/*
 * Provider that builds a new service client from fresh default settings on every get call.
 */
package initializers;

import inject.ValueProvider;

import runtime.ClientSettings;

import services.ServiceFactory;

public final class AdapterInitializer implements ValueProvider {
    public final int kind;
    public final Object owner;

    public AdapterInitializer(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public Object get() {
        return ServiceFactory.create(new ClientSettings());
    }
}

/*
 * Provider that returns a new AppModule.ProviderOneImpl, an inner instance bound to the held
 * module, on every get.
 */
package app.di.component;

import javax.inject.Provider;

public class ProviderOne implements Provider {
    public final AppModule module;

    public ProviderOne(AppModule module) {
        this.module = module;
    }

    @Override
    public Object get() {
        return module.new ProviderOneImpl();
    }
}

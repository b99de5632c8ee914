/*
 * Provider that returns a new AppModule.ProviderEightImpl, an inner instance bound to the held
 * module, on every get.
 */
package app.di.component;

import javax.inject.Provider;

public class ProviderEight implements Provider {
    public final AppModule module;

    public ProviderEight(AppModule module) {
        this.module = module;
    }

    @Override
    public Object get() {
        return module.new ProviderEightImpl();
    }
}

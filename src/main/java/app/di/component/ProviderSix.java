/*
 * Provider that returns a new ProviderSixImpl on every get, created as an inner instance of the
 * held InnerModuleFour.
 */
package app.di.component;

import javax.inject.Provider;

public class ProviderSix implements Provider {
    public final AppModule.InnerModuleFour module;

    public ProviderSix(AppModule.InnerModuleFour module) {
        this.module = module;
    }

    @Override
    public Object get() {
        return module.new ProviderSixImpl();
    }
}

/*
 * Provider that returns a new ProviderSevenImpl on every get, created as an inner instance of the
 * held InnerModuleFive.
 */
package app.di.component;

import javax.inject.Provider;

public class ProviderSeven implements Provider {
    public final AppModule.InnerModuleFive module;

    public ProviderSeven(AppModule.InnerModuleFive module) {
        this.module = module;
    }

    @Override
    public Object get() {
        return module.new ProviderSevenImpl();
    }
}

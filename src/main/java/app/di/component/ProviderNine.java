/*
 * Provider that returns a new ProviderNineImpl on every get, created as an inner instance of the
 * held InnerModuleOne.
 */
package app.di.component;

import javax.inject.Provider;

public class ProviderNine implements Provider {
    public final AppModule.InnerModuleOne module;

    public ProviderNine(AppModule.InnerModuleOne module) {
        this.module = module;
    }

    @Override
    public Object get() {
        return module.new ProviderNineImpl();
    }
}

/*
 * Provider that returns a new ProviderTwoImpl on every get, created as an inner instance of the
 * held InnerModuleOne.
 */
package app.di.component;

import javax.inject.Provider;

public class ProviderTwo implements Provider {
    public final AppModule.InnerModuleOne module;

    public ProviderTwo(AppModule.InnerModuleOne module) {
        this.module = module;
    }

    @Override
    public Object get() {
        return module.new ProviderTwoImpl();
    }
}

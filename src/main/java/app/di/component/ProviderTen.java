/*
 * Provider that returns a new ProviderTenImpl on every get, created as an inner instance of the
 * held InnerModuleTwo.
 */
package app.di.component;

import javax.inject.Provider;

public class ProviderTen implements Provider {
    public final AppModule.InnerModuleTwo module;

    public ProviderTen(AppModule.InnerModuleTwo module) {
        this.module = module;
    }

    @Override
    public Object get() {
        return module.new ProviderTenImpl();
    }
}

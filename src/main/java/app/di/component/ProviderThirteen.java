/*
 * Provider that returns a new ProviderThirteenImpl on every get, created as an inner instance of
 * the held InnerModuleSix.
 */
package app.di.component;

import javax.inject.Provider;

public class ProviderThirteen implements Provider {
    public final AppModule.InnerModuleSix module;

    public ProviderThirteen(AppModule.InnerModuleSix module) {
        this.module = module;
    }

    @Override
    public Object get() {
        return module.new ProviderThirteenImpl();
    }
}

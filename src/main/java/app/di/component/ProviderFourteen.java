/*
 * Provider that returns a new ProviderFourteenImpl on every get, created as an inner instance of
 * the held InnerModuleFive.
 */
package app.di.component;

import javax.inject.Provider;

public class ProviderFourteen implements Provider {
    public final AppModule.InnerModuleFive module;

    public ProviderFourteen(AppModule.InnerModuleFive module) {
        this.module = module;
    }

    @Override
    public Object get() {
        return module.new ProviderFourteenImpl();
    }
}

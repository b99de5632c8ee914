/*
 * Provider that returns a new ProviderFiveImpl on every get, created as an inner instance of the
 * held InnerModuleThree.
 */
package app.di.component;

import javax.inject.Provider;

public class ProviderFive implements Provider {
    public final AppModule.InnerModuleThree module;

    public ProviderFive(AppModule.InnerModuleThree module) {
        this.module = module;
    }

    @Override
    public Object get() {
        return module.new ProviderFiveImpl();
    }
}

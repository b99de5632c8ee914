/*
 * Provider that returns a new ProviderFourImpl on every get, created as an inner instance of the
 * held InnerModuleThree.
 */
package app.di.component;

import javax.inject.Provider;

public class ProviderFour implements Provider {
    public final AppModule.InnerModuleThree module;

    public ProviderFour(AppModule.InnerModuleThree module) {
        this.module = module;
    }

    @Override
    public Object get() {
        return module.new ProviderFourImpl();
    }
}

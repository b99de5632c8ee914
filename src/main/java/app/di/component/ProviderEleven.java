/*
 * Provider that returns a new ProviderElevenImpl on every get, created as an inner instance of the
 * held InnerModuleThree.
 */
package app.di.component;

import javax.inject.Provider;

public class ProviderEleven implements Provider {
    public final AppModule.InnerModuleThree module;

    public ProviderEleven(AppModule.InnerModuleThree module) {
        this.module = module;
    }

    @Override
    public Object get() {
        return module.new ProviderElevenImpl();
    }
}

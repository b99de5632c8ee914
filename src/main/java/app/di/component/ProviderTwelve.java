/*
 * Provider that returns a new ProviderTwelveImpl on every get, created as an inner instance of the
 * held InnerModuleThree.
 */
package app.di.component;

import javax.inject.Provider;

public class ProviderTwelve implements Provider {
    public final AppModule.InnerModuleThree module;

    public ProviderTwelve(AppModule.InnerModuleThree module) {
        this.module = module;
    }

    @Override
    public Object get() {
        return module.new ProviderTwelveImpl();
    }
}

/*
 * Provider that returns a new ProviderThreeImpl on every get, created as an inner instance of the
 * held InnerModuleTwo.
 */
package app.di.component;

import javax.inject.Provider;

public class ProviderThree implements Provider {
    public final AppModule.InnerModuleTwo module;

    public ProviderThree(AppModule.InnerModuleTwo module) {
        this.module = module;
    }

    @Override
    public Object get() {
        return module.new ProviderThreeImpl();
    }
}

/*
 * Untyped Provider that creates a new SetupInjectorImpl within the stored DeviceSetupInjectorImpl,
 * passing null, each time get() runs.
 */
package app.di.component;

import javax.inject.Provider;

public class ProviderFactoryE2 implements Provider {

    public final AppComponent3.DeviceSetupInjectorImpl component;

    public ProviderFactoryE2(AppComponent3.DeviceSetupInjectorImpl component) {
        this.component = component;
    }

    @Override
    public Object get() {
        return this.component.new SetupInjectorImpl(null);
    }
}

/*
 * Provider whose every get() creates a new DeviceSetupSecondInjectorBuilder, an inner class of the
 * held AppComponent3.DeviceSetupInjectorImpl, with null passed to its constructor.
 */
package app.di.component;

import javax.inject.Provider;

public class DeviceSetupSecondInjectorBuilderProvider implements Provider {
    public final AppComponent3.DeviceSetupInjectorImpl component;

    public DeviceSetupSecondInjectorBuilderProvider(AppComponent3.DeviceSetupInjectorImpl component) {
        this.component = component;
    }

    @Override
    public Object get() {
        return component.new DeviceSetupSecondInjectorBuilder(null);
    }
}

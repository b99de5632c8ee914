/*
 * Provider whose every get() creates a new DeviceSetupFirstInjectorBuilder, an inner class of the
 * held AppComponent3.DeviceSetupInjectorImpl, with null passed to its constructor.
 */
package app.di.component;

import javax.inject.Provider;

public class DeviceSetupFirstInjectorBuilderProvider implements Provider {
    public final AppComponent3.DeviceSetupInjectorImpl component;

    public DeviceSetupFirstInjectorBuilderProvider(AppComponent3.DeviceSetupInjectorImpl component) {
        this.component = component;
    }

    @Override
    public Object get() {
        return component.new DeviceSetupFirstInjectorBuilder(null);
    }
}

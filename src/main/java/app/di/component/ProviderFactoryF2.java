/*
 * Untyped Provider returning a new DeviceInjectorImpl, tied to the held DeviceSetupInjectorImpl
 * and constructed with null, from each get().
 */
package app.di.component;

import javax.inject.Provider;

public class ProviderFactoryF2 implements Provider {

    public final AppComponent3.DeviceSetupInjectorImpl component;

    public ProviderFactoryF2(AppComponent3.DeviceSetupInjectorImpl component) {
        this.component = component;
    }

    @Override
    public Object get() {
        return this.component.new DeviceInjectorImpl(null);
    }
}

/*
 * Untyped Provider producing a new DeviceInjectorImpl2 bound to the held DeviceSetupInjectorImpl
 * on each call; the constructor receives null and callers cast.
 */
package app.di.component;

import javax.inject.Provider;

public class ProviderFactoryG2 implements Provider {

    public final AppComponent3.DeviceSetupInjectorImpl component;

    public ProviderFactoryG2(AppComponent3.DeviceSetupInjectorImpl component) {
        this.component = component;
    }

    @Override
    public Object get() {
        return this.component.new DeviceInjectorImpl2(null);
    }
}

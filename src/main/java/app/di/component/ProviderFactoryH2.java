/*
 * Untyped Provider producing a fresh DeviceBuilderImpl tied to the held DeviceSetupInjectorImpl on
 * every call, with null; callers cast the result.
 */
package app.di.component;

import javax.inject.Provider;

public class ProviderFactoryH2 implements Provider {

    public final AppComponent3.DeviceSetupInjectorImpl component;

    public ProviderFactoryH2(AppComponent3.DeviceSetupInjectorImpl component) {
        this.component = component;
    }

    @Override
    public Object get() {
        return this.component.new DeviceBuilderImpl(null);
    }
}

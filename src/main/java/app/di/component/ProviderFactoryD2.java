/*
 * Provider whose get() creates a new SubcomponentBuilderD2 as an inner object of the held
 * DeviceSetupInjectorImpl, one per call.
 */
package app.di.component;

import javax.inject.Provider;

public class ProviderFactoryD2 implements Provider {
    public final AppComponent3.DeviceSetupInjectorImpl component;

    public ProviderFactoryD2(AppComponent3.DeviceSetupInjectorImpl component){
        this.component = component;
    }

    @Override
    public Object get() {
        return component.new SubcomponentBuilderD2(null);
    }
}

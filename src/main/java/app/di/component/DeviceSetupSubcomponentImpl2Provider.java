/*
 * Provider producing DeviceSetupSubcomponentImpl2 instances bound to one DeviceSetupInjectorImpl
 * parent.
 */
package app.di.component;

import javax.inject.Provider;

public class DeviceSetupSubcomponentImpl2Provider implements Provider {
    public final AppComponent3.DeviceSetupInjectorImpl component;

    public DeviceSetupSubcomponentImpl2Provider(AppComponent3.DeviceSetupInjectorImpl component) {
        this.component = component;
    }

    /**
     * Each call makes a new inner instance, typed as Object.
     */
    @Override
    public Object get() {
        return this.component.new DeviceSetupSubcomponentImpl2();
    }
}

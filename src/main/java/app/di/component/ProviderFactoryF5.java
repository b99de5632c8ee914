/*
 * Raw Provider that makes a new ManagePlanInjectorImpl bound to the stored
 * ManagePlanActivityComponentImpl, passing null, every time get() is called.
 */
package app.di.component;

import javax.inject.Provider;

public class ProviderFactoryF5 implements Provider {

    public final AppComponent3.ManagePlanActivityComponentImpl component;

    public ProviderFactoryF5(AppComponent3.ManagePlanActivityComponentImpl component) {
        this.component = component;
    }

    @Override
    public Object get() {
        return this.component.new ManagePlanInjectorImpl(null);
    }
}

/*
 * Raw Provider whose get() creates a fresh GrowthActivityInjectorImpl as an inner object of the
 * stored GrowthTrackerActivitySubcomponentImpl, with a null constructor argument.
 */
package app.di.component;

import javax.inject.Provider;

public class ProviderFactoryF3 implements Provider {

    public final AppComponent3.GrowthTrackerActivitySubcomponentImpl component;

    public ProviderFactoryF3(AppComponent3.GrowthTrackerActivitySubcomponentImpl component) {
        this.component = component;
    }

    @Override
    public Object get() {
        return this.component.new GrowthActivityInjectorImpl(null);
    }
}

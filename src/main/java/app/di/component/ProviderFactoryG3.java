/*
 * Raw Provider whose get() returns a fresh GrowthActivityBuilderImpl created as an inner instance
 * of the stored GrowthTrackerActivitySubcomponentImpl, with a null constructor argument.
 */
package app.di.component;

import javax.inject.Provider;

public class ProviderFactoryG3 implements Provider {

    public final AppComponent3.GrowthTrackerActivitySubcomponentImpl component;

    public ProviderFactoryG3(AppComponent3.GrowthTrackerActivitySubcomponentImpl component) {
        this.component = component;
    }

    @Override
    public Object get() {
        return this.component.new GrowthActivityBuilderImpl(null);
    }
}

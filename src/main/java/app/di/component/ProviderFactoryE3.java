/*
 * Raw Provider whose get() constructs a new GrowthInjectorImpl as an inner instance of the held
 * GrowthTrackerActivitySubcomponentImpl, with a null argument.
 */
package app.di.component;

import javax.inject.Provider;

public class ProviderFactoryE3 implements Provider {

    public final AppComponent3.GrowthTrackerActivitySubcomponentImpl component;

    public ProviderFactoryE3(AppComponent3.GrowthTrackerActivitySubcomponentImpl component) {
        this.component = component;
    }

    @Override
    public Object get() {
        return this.component.new GrowthInjectorImpl(null);
    }
}

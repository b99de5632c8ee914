/*
 * Provider whose get() creates a new SubcomponentBuilderA3 as an inner object of the held
 * GrowthTrackerActivitySubcomponentImpl, so each call yields a separate builder.
 */
package app.di.component;

import javax.inject.Provider;

public class ProviderFactoryA3 implements Provider {
    public final AppComponent3.GrowthTrackerActivitySubcomponentImpl component;

    public ProviderFactoryA3(AppComponent3.GrowthTrackerActivitySubcomponentImpl component){
        this.component = component;
    }

    @Override
    public Object get() {
        return component.new SubcomponentBuilderA3(null);
    }
}

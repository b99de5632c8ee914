/*
 * Provider whose get() creates a new SubcomponentBuilderA7 as an inner object of the held
 * StartActivityComponentImpl, one per call.
 */
package app.di.component;

import javax.inject.Provider;

public class ProviderFactoryA7 implements Provider {
    public final AppComponent3.StartActivityComponentImpl component;

    public ProviderFactoryA7(AppComponent3.StartActivityComponentImpl component){
        this.component = component;
    }

    @Override
    public Object get() {
        return component.new SubcomponentBuilderA7(null);
    }
}

/*
 * Provider whose get() creates a new SubcomponentBuilderC7 as an inner object of the held
 * StartActivityComponentImpl, one per call.
 */
package app.di.component;

import javax.inject.Provider;

public class ProviderFactoryC7 implements Provider {
    public final AppComponent3.StartActivityComponentImpl component;

    public ProviderFactoryC7(AppComponent3.StartActivityComponentImpl component){
        this.component = component;
    }

    @Override
    public Object get() {
        return component.new SubcomponentBuilderC7(null);
    }
}

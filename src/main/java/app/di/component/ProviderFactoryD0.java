/*
 * Provider whose get() creates a new SubcomponentBuilderD0 bound to the held AppComponent3 on
 * every call.
 */
package app.di.component;

import javax.inject.Provider;

public class ProviderFactoryD0 implements Provider {
    public final AppComponent3 component;

    public ProviderFactoryD0(AppComponent3 component){
        this.component = component;
    }

    @Override
    public Object get() {
        return component.new SubcomponentBuilderD0(null);
    }
}

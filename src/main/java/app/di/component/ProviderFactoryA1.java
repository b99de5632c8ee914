/*
 * Provider whose get() creates a new SubcomponentBuilderA1 bound to the held AppComponent3 on
 * every call.
 */
package app.di.component;

import javax.inject.Provider;

public class ProviderFactoryA1 implements Provider {
    public final AppComponent3 component;

    public ProviderFactoryA1(AppComponent3 component){
        this.component = component;
    }

    @Override
    public Object get() {
        return component.new SubcomponentBuilderA1(null);
    }
}

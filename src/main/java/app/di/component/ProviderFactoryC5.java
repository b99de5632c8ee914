/*
 * Provider whose get() creates a new SubcomponentBuilderC5 as an inner object of the held
 * FragmentSubcomponent, one per call.
 */
package app.di.component;

import javax.inject.Provider;

public class ProviderFactoryC5 implements Provider {
    public final AppComponent3.FragmentSubcomponent component;

    public ProviderFactoryC5(AppComponent3.FragmentSubcomponent component){
        this.component = component;
    }

    @Override
    public Object get() {
        return component.new SubcomponentBuilderC5(null);
    }
}

/*
 * Provider whose get() creates a new SubcomponentBuilderC4 as an inner object of the held
 * FragmentSubcomponent, one per call.
 */
package app.di.component;

import javax.inject.Provider;

public class ProviderFactoryC4 implements Provider {
    public final AppComponent3.FragmentSubcomponent component;

    public ProviderFactoryC4(AppComponent3.FragmentSubcomponent component){
        this.component = component;
    }

    @Override
    public Object get() {
        return component.new SubcomponentBuilderC4(null);
    }
}

/*
 * Provider whose get() creates a new SubcomponentBuilderA6 as an inner object of the held
 * ChildFragmentBuilder, one per call.
 */
package app.di.component;

import javax.inject.Provider;

public class ProviderFactoryA6 implements Provider {
    public final AppComponent3.ChildFragmentBuilder component;

    public ProviderFactoryA6(AppComponent3.ChildFragmentBuilder component){
        this.component = component;
    }

    @Override
    public Object get() {
        return component.new SubcomponentBuilderA6(null);
    }
}

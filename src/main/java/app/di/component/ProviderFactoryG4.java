/*
 * Untyped Provider that builds a new FragmentBuilderImpl inside the held FragmentSubcomponent,
 * passing null, whenever get() is called.
 */
package app.di.component;

import javax.inject.Provider;

public class ProviderFactoryG4 implements Provider {

    public final AppComponent3.FragmentSubcomponent component;

    public ProviderFactoryG4(AppComponent3.FragmentSubcomponent component) {
        this.component = component;
    }

    @Override
    public Object get() {
        return this.component.new FragmentBuilderImpl(null);
    }
}

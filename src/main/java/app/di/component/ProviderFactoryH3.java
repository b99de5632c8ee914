/*
 * Raw Provider whose get() creates a new FragmentBuilderImpl2 as an inner object of the stored
 * FragmentSubcomponent, passing null.
 */
package app.di.component;

import javax.inject.Provider;

public class ProviderFactoryH3 implements Provider {

    public final AppComponent3.FragmentSubcomponent component;

    public ProviderFactoryH3(AppComponent3.FragmentSubcomponent component) {
        this.component = component;
    }

    @Override
    public Object get() {
        return this.component.new FragmentBuilderImpl2(null);
    }
}

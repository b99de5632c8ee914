/*
 * Raw Provider for ViewInjectorImpl. Each get() builds a new instance tied to the stored
 * FragmentSubcomponent, with a null argument.
 */
package app.di.component;

import javax.inject.Provider;

public class ProviderFactoryD5 implements Provider {

    public final AppComponent3.FragmentSubcomponent component;

    public ProviderFactoryD5(AppComponent3.FragmentSubcomponent component) {
        this.component = component;
    }

    @Override
    public Object get() {
        return this.component.new ViewInjectorImpl(null);
    }
}

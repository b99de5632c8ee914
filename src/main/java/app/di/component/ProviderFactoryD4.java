/*
 * Raw javax Provider whose get() creates a new ScopeInjectorImpl as an inner object of the held
 * FragmentSubcomponent, passing null; callers receive Object.
 */
package app.di.component;

import javax.inject.Provider;

public class ProviderFactoryD4 implements Provider {

    public final AppComponent3.FragmentSubcomponent component;

    public ProviderFactoryD4(AppComponent3.FragmentSubcomponent component) {
        this.component = component;
    }

    @Override
    public Object get() {
        return this.component.new ScopeInjectorImpl(null);
    }
}

/*
 * Untyped Provider building a new FragmentInjectorImpl3 inside the held FragmentSubcomponent on
 * each call; callers cast the Object it returns.
 */
package app.di.component;

import javax.inject.Provider;

public class ProviderFactoryF4 implements Provider {

    public final AppComponent3.FragmentSubcomponent component;

    public ProviderFactoryF4(AppComponent3.FragmentSubcomponent component) {
        this.component = component;
    }

    @Override
    public Object get() {
        return this.component.new FragmentInjectorImpl3(null);
    }
}

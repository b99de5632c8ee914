/*
 * Raw Provider returning a fresh FragmentInjectorImpl, created as an inner object of
 * AppComponent3, from every get().
 */
package app.di.component;

import javax.inject.Provider;

public class ProviderFactoryE1 implements Provider {

    public final AppComponent3 component;

    public ProviderFactoryE1(AppComponent3 component) {
        this.component = component;
    }

    @Override
    public Object get() {
        return this.component.new FragmentInjectorImpl(null);
    }
}

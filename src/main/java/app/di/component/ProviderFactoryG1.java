/*
 * Raw Provider whose get() builds a new FragmentInjectorImpl4, an inner object of AppComponent3,
 * with null.
 */
package app.di.component;

import javax.inject.Provider;

public class ProviderFactoryG1 implements Provider {

    public final AppComponent3 component;

    public ProviderFactoryG1(AppComponent3 component) {
        this.component = component;
    }

    @Override
    public Object get() {
        return this.component.new FragmentInjectorImpl4(null);
    }
}

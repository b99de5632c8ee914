/*
 * Raw Provider whose get() builds a new AppInjectorImpl, an inner class of AppComponent3, passing
 * null.
 */
package app.di.component;

import javax.inject.Provider;

public class ProviderFactoryF1 implements Provider {

    public final AppComponent3 component;

    public ProviderFactoryF1(AppComponent3 component) {
        this.component = component;
    }

    @Override
    public Object get() {
        return this.component.new AppInjectorImpl(null);
    }
}

/*
 * Raw Provider whose get() builds a new ScopeBuilderImpl, an inner class of AppComponent3, with
 * null.
 */
package app.di.component;

import javax.inject.Provider;

public class ProviderFactoryH1 implements Provider {

    public final AppComponent3 component;

    public ProviderFactoryH1(AppComponent3 component) {
        this.component = component;
    }

    @Override
    public Object get() {
        return this.component.new ScopeBuilderImpl(null);
    }
}

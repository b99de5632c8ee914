/*
 * Untyped Provider that makes a fresh ScopeHolderImpl inside the held AppComponent3 on every get()
 * call.
 */
package app.di.component;

import javax.inject.Provider;

public class ProviderFactoryF0 implements Provider {

    public final AppComponent3 component;

    public ProviderFactoryF0(AppComponent3 component) {
        this.component = component;
    }

    @Override
    public Object get() {
        return this.component.new ScopeHolderImpl(null);
    }
}

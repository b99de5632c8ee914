/*
 * Untyped Provider that builds a new ViewModelInjectorImpl inside the held AppComponent3 on each
 * get() call.
 */
package app.di.component;

import javax.inject.Provider;

public class ProviderFactoryE0 implements Provider {

    public final AppComponent3 component;

    public ProviderFactoryE0(AppComponent3 component) {
        this.component = component;
    }

    @Override
    public Object get() {
        return this.component.new ViewModelInjectorImpl(null);
    }
}

/*
 * Untyped Provider that makes a fresh ViewInjectorImpl3 inside the held AppComponent3 on each
 * get() call.
 */
package app.di.component;

import javax.inject.Provider;

public class ProviderFactoryH0 implements Provider {

    public final AppComponent3 component;

    public ProviderFactoryH0(AppComponent3 component) {
        this.component = component;
    }

    @Override
    public Object get() {
        return this.component.new ViewInjectorImpl3(null);
    }
}

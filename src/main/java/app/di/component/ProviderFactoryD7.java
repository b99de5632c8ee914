/*
 * Raw Provider whose get() returns a new ActivityInjectorImpl bound to the stored
 * StartActivityComponentImpl, constructed with null; the result is typed as Object.
 */
package app.di.component;

import javax.inject.Provider;

public class ProviderFactoryD7 implements Provider {

    public final AppComponent3.StartActivityComponentImpl component;

    public ProviderFactoryD7(AppComponent3.StartActivityComponentImpl component) {
        this.component = component;
    }

    @Override
    public Object get() {
        return this.component.new ActivityInjectorImpl(null);
    }
}

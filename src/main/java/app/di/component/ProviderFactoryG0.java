/*
 * Untyped Provider that creates a fresh BuilderImpl inside the held AppComponent3 whenever get()
 * runs.
 */
package app.di.component;

import javax.inject.Provider;

public class ProviderFactoryG0 implements Provider {

    public final AppComponent3 component;

    public ProviderFactoryG0(AppComponent3 component) {
        this.component = component;
    }

    @Override
    public Object get() {
        return this.component.new BuilderImpl(null);
    }
}

/*
 * Untyped Provider that makes a fresh ChildInjectorImpl, an inner class of the held
 * ChildFragmentBuilder, whenever get() is called.
 */
package app.di.component;

import javax.inject.Provider;

public class ProviderFactoryD6 implements Provider {

    public final AppComponent3.ChildFragmentBuilder component;

    public ProviderFactoryD6(AppComponent3.ChildFragmentBuilder component) {
        this.component = component;
    }

    @Override
    public Object get() {
        return this.component.new ChildInjectorImpl(null);
    }
}

/*
 * Untyped Provider whose get() constructs a fresh ChildFragmentInjectorImpl as an inner instance
 * of the held ChildFragmentBuilder, with null as the argument.
 */
package app.di.component;

import javax.inject.Provider;

public class ProviderFactoryF6 implements Provider {

    public final AppComponent3.ChildFragmentBuilder component;

    public ProviderFactoryF6(AppComponent3.ChildFragmentBuilder component) {
        this.component = component;
    }

    @Override
    public Object get() {
        return this.component.new ChildFragmentInjectorImpl(null);
    }
}

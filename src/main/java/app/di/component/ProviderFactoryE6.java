/*
 * Untyped Provider whose get() returns a fresh ChildBuilderImpl, an inner object of the held
 * ChildFragmentBuilder, constructed with null.
 */
package app.di.component;

import javax.inject.Provider;

public class ProviderFactoryE6 implements Provider {

    public final AppComponent3.ChildFragmentBuilder component;

    public ProviderFactoryE6(AppComponent3.ChildFragmentBuilder component) {
        this.component = component;
    }

    @Override
    public Object get() {
        return this.component.new ChildBuilderImpl(null);
    }
}

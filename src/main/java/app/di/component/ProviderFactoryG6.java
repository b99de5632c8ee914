/*
 * Untyped Provider whose get() constructs a new ChildBuilderImpl2 as an inner object of the held
 * ChildFragmentBuilder, passing null.
 */
package app.di.component;

import javax.inject.Provider;

public class ProviderFactoryG6 implements Provider {

    public final AppComponent3.ChildFragmentBuilder component;

    public ProviderFactoryG6(AppComponent3.ChildFragmentBuilder component) {
        this.component = component;
    }

    @Override
    public Object get() {
        return this.component.new ChildBuilderImpl2(null);
    }
}

/*
 * Provider whose every get() creates a new FragmentSixthInjectorBuilder, an inner class of the
 * held AppComponent3.FragmentSubcomponent, with null passed to its constructor.
 */
package app.di.component;

import javax.inject.Provider;

public class FragmentSixthInjectorBuilderProvider implements Provider {
    public final AppComponent3.FragmentSubcomponent component;

    public FragmentSixthInjectorBuilderProvider(AppComponent3.FragmentSubcomponent component) {
        this.component = component;
    }

    @Override
    public Object get() {
        return component.new FragmentSixthInjectorBuilder(null);
    }
}

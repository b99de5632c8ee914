/*
 * Untyped Provider building a fresh FragmentBuilderImpl3 inside the held FragmentSubcomponent
 * whenever get() is called; the constructor receives null.
 */
package app.di.component;

import javax.inject.Provider;

public class ProviderFactoryH4 implements Provider {

    public final AppComponent3.FragmentSubcomponent component;

    public ProviderFactoryH4(AppComponent3.FragmentSubcomponent component) {
        this.component = component;
    }

    @Override
    public Object get() {
        return this.component.new FragmentBuilderImpl3(null);
    }
}

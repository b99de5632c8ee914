/*
 * Untyped Provider producing a fresh FeedsInjectorImpl, tied to the held FragmentSubcomponent, on
 * every get(); callers must cast the Object result.
 */
package app.di.component;

import javax.inject.Provider;

public class ProviderFactoryE4 implements Provider {

    public final AppComponent3.FragmentSubcomponent component;

    public ProviderFactoryE4(AppComponent3.FragmentSubcomponent component) {
        this.component = component;
    }

    @Override
    public Object get() {
        return this.component.new FeedsInjectorImpl(null);
    }
}

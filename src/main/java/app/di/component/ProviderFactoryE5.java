/*
 * Raw Provider that builds a new GalleryInjectorImpl inside the stored FragmentSubcomponent,
 * passing null, whenever get() is invoked.
 */
package app.di.component;

import javax.inject.Provider;

public class ProviderFactoryE5 implements Provider {

    public final AppComponent3.FragmentSubcomponent component;

    public ProviderFactoryE5(AppComponent3.FragmentSubcomponent component) {
        this.component = component;
    }

    @Override
    public Object get() {
        return this.component.new GalleryInjectorImpl(null);
    }
}

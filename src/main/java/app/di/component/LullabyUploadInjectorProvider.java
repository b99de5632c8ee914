/*
 * Hands out a fresh LullabyUploadFragment injector builder on each get, built over the shared
 * AppComponent3.
 */
package app.di.component;

import app.audio.upload.LullabyUploadFragment;

import dagger.internal.Preconditions;

import javax.inject.Provider;

/** Builds the LullabyUploadFragment injector of the MediaListActivity graph; nothing is cached. */
public class LullabyUploadInjectorProvider implements Provider {

    public final AppComponent3 component;

    public LullabyUploadInjectorProvider(AppComponent3 component) {
        this.component = component;
    }

    @Override
    public Object get() {
        return new LullabyUploadSubcomponent.Builder() {
            private LullabyUploadFragment seedInstance;

            @Override
            public void seedInstance(LullabyUploadFragment instance) {
                // Null is refused here, so build can rely on the seed being set once this returns.
                seedInstance = Preconditions.checkNotNull(instance);
            }

            @Override
            public LullabyUploadSubcomponent build() {
                // Throws unless seedInstance was called first; the returned injector sets the
                // passed fragment's viewModelFactory from the component's provider each time it
                // injects.
                Preconditions.checkBuilderRequirement(seedInstance, LullabyUploadFragment.class);
                return instance -> instance.viewModelFactory = component.viewModelFactoryProvider.get();
            }
        };
    }
}

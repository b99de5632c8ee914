/*
 * Dagger subcomponent whose injector fills the @Inject members of a LullabyLibraryFragment; its
 * Builder is seeded with that fragment.
 */
package app.di.component;

import app.audio.upload.LullabyLibraryFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface LullabyLibrarySubcomponent extends AndroidInjector<LullabyLibraryFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<LullabyLibraryFragment> {
    }
}

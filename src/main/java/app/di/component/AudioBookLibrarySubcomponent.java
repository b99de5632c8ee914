/*
 * Dagger subcomponent whose injector fills an AudioBookLibraryFragment's @Inject members; its
 * Builder is seeded with that fragment before build().
 */
package app.di.component;

import app.audio.upload.AudioBookLibraryFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface AudioBookLibrarySubcomponent extends AndroidInjector<AudioBookLibraryFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<AudioBookLibraryFragment> {
    }
}

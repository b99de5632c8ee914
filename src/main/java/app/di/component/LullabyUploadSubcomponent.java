/*
 * Dagger subcomponent whose injector fills the @Inject members of a LullabyUploadFragment; its
 * Builder is seeded with that fragment.
 */
package app.di.component;

import app.audio.upload.LullabyUploadFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface LullabyUploadSubcomponent extends AndroidInjector<LullabyUploadFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<LullabyUploadFragment> {
    }
}

/*
 * Dagger subcomponent whose injector fills the @Inject members of a PhotosDetailFragment; its
 * Builder is seeded with that fragment.
 */
package app.di.component;

import com.jalbebex.android.app.ui.gallery.PhotosDetailFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface PhotosDetailComponent extends AndroidInjector<PhotosDetailFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<PhotosDetailFragment> {
    }
}

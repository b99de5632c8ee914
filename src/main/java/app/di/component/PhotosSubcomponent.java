/*
 * Dagger subcomponent whose injector fills a PhotosFragment's @Inject members; its Builder is
 * seeded with that fragment.
 */
package app.di.component;

import app.gallery.PhotosFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface PhotosSubcomponent extends AndroidInjector<PhotosFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<PhotosFragment> {
    }
}

/*
 * Subcomponent that injects members into a VideosFragment. Its Builder seeds the fragment
 * instance, and no modules are installed.
 */
package app.di.component;

import app.gallery.VideosFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface VideosSubcomponent extends AndroidInjector<VideosFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<VideosFragment> {
    }
}

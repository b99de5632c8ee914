/*
 * Dagger subcomponent injecting a GalleryFragment; the empty Builder relies entirely on
 * AndroidInjector.Builder to seed and build.
 */
package app.di.component;

import com.jalbebex.android.app.ui.gallery.GalleryFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface GallerySubcomponent  extends AndroidInjector<GalleryFragment> {

    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<GalleryFragment> {}
}

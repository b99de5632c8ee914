/*
 * Subcomponent that injects members into a VideoDetailFragment. Its Builder seeds the fragment
 * instance, and no modules are installed.
 */
package app.di.component;

import com.jalbebex.android.app.ui.gallery.VideoDetailFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface VideoDetailSubcomponent extends AndroidInjector<VideoDetailFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<VideoDetailFragment> {
    }
}

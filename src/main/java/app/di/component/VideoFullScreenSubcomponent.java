/*
 * Subcomponent that injects members into a VideoFullScreenFragment. Its Builder seeds the fragment
 * instance, and no modules are installed.
 */
package app.di.component;

import com.jalbebex.android.app.ui.gallery.VideoFullScreenFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface VideoFullScreenSubcomponent extends AndroidInjector<VideoFullScreenFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<VideoFullScreenFragment> {
    }
}

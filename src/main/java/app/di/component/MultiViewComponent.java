/*
 * Dagger subcomponent whose injector fills the @Inject members of a MultiViewFragment; its Builder
 * is seeded with that fragment.
 */
package app.di.component;

import com.jalbebex.android.app.ui.cameraview.streaming.MultiViewFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface MultiViewComponent extends AndroidInjector<MultiViewFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<MultiViewFragment> {
    }
}

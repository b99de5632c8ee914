/*
 * Dagger subcomponent whose injector fills the @Inject members of a CameraViewFragment; its
 * Builder is seeded with that fragment.
 */
package app.di.component;

import com.jalbebex.android.app.ui.cameraview.CameraViewFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface CameraViewComponent extends AndroidInjector<CameraViewFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<CameraViewFragment> {
    }
}

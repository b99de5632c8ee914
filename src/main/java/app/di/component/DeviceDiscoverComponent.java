/*
 * Dagger subcomponent whose injector fills the @Inject members of a DeviceDiscoverFragment; its
 * Builder is seeded with that fragment.
 */
package app.di.component;

import com.jalbebex.android.app.ui.setup.DeviceDiscoverFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface DeviceDiscoverComponent extends AndroidInjector<DeviceDiscoverFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<DeviceDiscoverFragment> {
    }
}

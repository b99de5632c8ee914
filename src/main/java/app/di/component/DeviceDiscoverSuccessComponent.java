/*
 * Dagger subcomponent whose AndroidInjector fills the @Inject members of a
 * DeviceDiscoverSuccessFragment; its Builder takes that instance before build().
 */
package app.di.component;

import com.jalbebex.android.app.ui.setup.DeviceDiscoverSuccessFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface DeviceDiscoverSuccessComponent extends AndroidInjector<DeviceDiscoverSuccessFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<DeviceDiscoverSuccessFragment> {
    }
}

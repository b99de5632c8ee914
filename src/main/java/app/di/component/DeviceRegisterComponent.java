/*
 * Dagger Android subcomponent whose builder creates the members injector for
 * DeviceRegisterFragment, with no modules of its own.
 */
package app.di.component;

import com.jalbebex.android.app.ui.setup.DeviceRegisterFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface DeviceRegisterComponent extends AndroidInjector<DeviceRegisterFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<DeviceRegisterFragment> {
    }
}

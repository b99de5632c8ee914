/*
 * Dagger Android subcomponent whose builder creates the members injector for DeviceListFragment,
 * with no modules of its own.
 */
package app.di.component;

import com.jalbebex.android.app.ui.setup.DeviceListFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface DeviceListComponent extends AndroidInjector<DeviceListFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<DeviceListFragment> {
    }
}

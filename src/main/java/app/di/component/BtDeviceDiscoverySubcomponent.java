/*
 * Member-injection subcomponent for BtDeviceDiscoveryFragment; the builder seeds the fragment
 * instance, which then becomes available as a binding.
 */
package app.di.component;

import com.jalbebex.android.app.ui.account.BtDeviceDiscoveryFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface BtDeviceDiscoverySubcomponent extends AndroidInjector<BtDeviceDiscoveryFragment> {

    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<BtDeviceDiscoveryFragment> {
    }
}

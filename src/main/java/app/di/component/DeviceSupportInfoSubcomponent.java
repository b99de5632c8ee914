/*
 * Dagger subcomponent that injects a DeviceSupportInfoFragment; its builder receives the fragment
 * instance before building.
 */
package app.di.component;

import com.jalbebex.android.app.ui.setup.DeviceSupportInfoFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface DeviceSupportInfoSubcomponent extends AndroidInjector<DeviceSupportInfoFragment> {

    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<DeviceSupportInfoFragment> {
    }
}

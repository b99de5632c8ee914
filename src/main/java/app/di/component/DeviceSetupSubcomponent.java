/*
 * Subcomponent that injects a DeviceSetupActivity, with DeviceSetupModule's bindings available
 * only inside it. Its Builder takes the activity as the seed instance.
 */
package app.di.component;

import com.jalbebex.android.app.ui.setup.DeviceSetupActivity;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent(modules = DeviceSetupModule.class)
public interface DeviceSetupSubcomponent extends AndroidInjector<DeviceSetupActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<DeviceSetupActivity> {
    }
}

/*
 * Dagger subcomponent that injects a DeviceSettingsFragment; its builder receives the fragment
 * instance before building.
 */
package app.di.component;

import com.jalbebex.android.app.ui.settings.DeviceSettingsFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface DeviceSettingsSubcomponent extends AndroidInjector<DeviceSettingsFragment> {

    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<DeviceSettingsFragment> {
    }
}

/*
 * Dagger Android subcomponent whose builder creates the members injector for
 * DeviceSettingsFragment2, with no modules of its own.
 */
package app.di.component;

import app.device.settings.DeviceSettingsFragment2;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface ScreenAComponent extends AndroidInjector<DeviceSettingsFragment2> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<DeviceSettingsFragment2> {
    }
}

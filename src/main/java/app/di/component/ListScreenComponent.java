/*
 * Dagger Android subcomponent whose builder creates the members injector for
 * SensorSettingsFragment, with no modules of its own.
 */
package app.di.component;

import app.device.settings.SensorSettingsFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface ListScreenComponent extends AndroidInjector<SensorSettingsFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<SensorSettingsFragment> {
    }
}

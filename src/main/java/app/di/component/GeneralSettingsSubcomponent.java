/*
 * Subcomponent that performs Dagger member injection on GeneralSettingsFragment; no modules are
 * listed, and its Builder adds nothing to AndroidInjector.Builder.
 */
package app.di.component;

import app.device.settings.GeneralSettingsFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface GeneralSettingsSubcomponent extends AndroidInjector<GeneralSettingsFragment> {

    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<GeneralSettingsFragment> {}
}

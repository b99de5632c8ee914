/*
 * Dagger subcomponent that injects a SupportSettingsFragment; its builder receives the fragment
 * instance before building the injector.
 */
package app.di.component;

import com.jalbebex.android.app.ui.settings.SupportSettingsFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface SupportSettingsSubcomponent extends AndroidInjector<SupportSettingsFragment> {

    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<SupportSettingsFragment> {
    }
}

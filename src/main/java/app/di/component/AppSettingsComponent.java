/*
 * Dagger subcomponent whose injector fills the @Inject members of an AppSettingsFragment; its
 * Builder is seeded with that fragment.
 */
package app.di.component;

import com.jalbebex.android.app.ui.dashboard.AppSettingsFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface AppSettingsComponent extends AndroidInjector<AppSettingsFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<AppSettingsFragment> {
    }
}

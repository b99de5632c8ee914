/*
 * Dagger subcomponent whose AndroidInjector fills the @Inject members of an
 * AccountSettingsFragment; its Builder takes that instance before build().
 */
package app.di.component;

import com.jalbebex.android.app.ui.dashboard.AccountSettingsFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface AccountSettingsComponent extends AndroidInjector<AccountSettingsFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<AccountSettingsFragment> {
    }
}

/*
 * Dagger subcomponent that injects an AccountFragment; its builder takes the fragment instance
 * before building.
 */
package app.di.component;

import com.jalbebex.android.app.ui.account.AccountFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface AccountSubcomponent extends AndroidInjector<AccountFragment> {

    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<AccountFragment> {
    }
}

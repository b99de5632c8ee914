/*
 * Subcomponent performing member injection on UpdateAccountsFragment; the builder takes the
 * fragment and binds it as an instance.
 */
package app.di.component;

import com.jalbebex.android.app.ui.dashboard.UpdateAccountsFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface UpdateAccountsSubcomponent extends AndroidInjector<UpdateAccountsFragment> {

    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<UpdateAccountsFragment> {
    }
}

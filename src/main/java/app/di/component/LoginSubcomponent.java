/*
 * Dagger subcomponent that injects a LoginFragment; its Builder, extending
 * AndroidInjector.Builder, seeds the fragment and builds the subcomponent.
 */
package app.di.component;

import com.jalbebex.android.app.ui.account.LoginFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface LoginSubcomponent extends AndroidInjector<LoginFragment> {

    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<LoginFragment> {}
}

/*
 * Dagger subcomponent injecting a SignUpFragment; its empty Builder inherits seeding and building
 * from AndroidInjector.Builder.
 */
package app.di.component;

import com.jalbebex.android.app.ui.account.SignUpFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface SignUpSubcomponent extends AndroidInjector<SignUpFragment> {

    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<SignUpFragment> {}
}

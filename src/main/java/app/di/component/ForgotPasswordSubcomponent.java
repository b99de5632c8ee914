/*
 * Member-injection subcomponent for ForgotPasswordFragment, declaring no modules of its own; its
 * Builder comes straight from AndroidInjector.Builder.
 */
package app.di.component;

import com.jalbebex.android.app.ui.account.ForgotPasswordFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface ForgotPasswordSubcomponent extends AndroidInjector<ForgotPasswordFragment> {

    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<ForgotPasswordFragment> {}
}

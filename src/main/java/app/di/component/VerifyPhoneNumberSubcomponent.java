/*
 * Subcomponent that injects members into a VerifyPhoneNumberFragment. Its Builder seeds the
 * fragment instance, and no modules are installed.
 */
package app.di.component;

import com.jalbebex.android.app.ui.account.VerifyPhoneNumberFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface VerifyPhoneNumberSubcomponent extends AndroidInjector<VerifyPhoneNumberFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<VerifyPhoneNumberFragment> {
    }
}

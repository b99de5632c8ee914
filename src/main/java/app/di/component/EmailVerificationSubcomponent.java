/*
 * Subcomponent that injects members into an EmailVerificationFragment. Its Builder seeds the
 * fragment instance, and no modules are installed.
 */
package app.di.component;

import com.jalbebex.android.app.ui.account.EmailVerificationFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface EmailVerificationSubcomponent extends AndroidInjector<EmailVerificationFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<EmailVerificationFragment> {
    }
}

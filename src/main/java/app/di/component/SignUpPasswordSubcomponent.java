/*
 * Subcomponent that injects members into a SignUpPasswordFragment. Its Builder seeds the fragment
 * instance, and no modules are installed.
 */
package app.di.component;

import app.account.login.SignUpPasswordFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface SignUpPasswordSubcomponent extends AndroidInjector<SignUpPasswordFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<SignUpPasswordFragment> {
    }
}

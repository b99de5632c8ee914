/*
 * Dagger subcomponent that fills the injected fields of BtEmailVerificationFragment; its builder
 * takes that fragment as a seeded instance.
 */
package app.di.component;

import com.jalbebex.android.app.ui.account.BtEmailVerificationFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface BtEmailVerificationSubcomponent extends AndroidInjector<BtEmailVerificationFragment> {

    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<BtEmailVerificationFragment> {
    }
}

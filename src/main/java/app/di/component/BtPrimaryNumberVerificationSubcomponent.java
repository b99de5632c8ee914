/*
 * Subcomponent that injects members into a BtPrimaryNumberVerificationFragment. Its Builder takes
 * the fragment as the seed instance before build(), and it installs no modules.
 */
package app.di.component;

import com.jalbebex.android.app.ui.account.BtPrimaryNumberVerificationFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface BtPrimaryNumberVerificationSubcomponent extends AndroidInjector<BtPrimaryNumberVerificationFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<BtPrimaryNumberVerificationFragment> {
    }
}

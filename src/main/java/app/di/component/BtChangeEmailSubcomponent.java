/*
 * Dagger subcomponent that injects members into BtChangeEmailFragment; its builder binds the
 * fragment instance before build.
 */
package app.di.component;

import com.jalbebex.android.app.ui.account.BtChangeEmailFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface BtChangeEmailSubcomponent extends AndroidInjector<BtChangeEmailFragment> {

    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<BtChangeEmailFragment> {
    }
}

/*
 * Dagger subcomponent that fills injected fields of VerifyEmailFragment; its builder binds the
 * fragment it receives.
 */
package app.di.component;

import com.jalbebex.android.app.ui.dashboard.VerifyEmailFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface VerifyEmailSubcomponent extends AndroidInjector<VerifyEmailFragment> {

    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<VerifyEmailFragment> {
    }
}

/*
 * Injects members into a FreeTrialStartedDialogFragment as a Dagger subcomponent with no extra
 * modules, created through its AndroidInjector.Builder subclass.
 */
package app.di.component;

import com.jalbebex.android.app.ui.subs.FreeTrialStartedDialogFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface FreeTrialStartedSubcomponent extends AndroidInjector<FreeTrialStartedDialogFragment> {

    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<FreeTrialStartedDialogFragment> {}
}

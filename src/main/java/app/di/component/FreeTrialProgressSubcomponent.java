/*
 * Dagger subcomponent that injects a FreeTrialProgressDialogFragment; the Builder, an
 * AndroidInjector.Builder, takes that fragment as the seed instance before building.
 */
package app.di.component;

import com.jalbebex.android.app.ui.subs.FreeTrialProgressDialogFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface FreeTrialProgressSubcomponent extends AndroidInjector<FreeTrialProgressDialogFragment> {

    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<FreeTrialProgressDialogFragment> {}
}

/*
 * Subcomponent that injects members into a FreeTrialOverDialog. Its Builder seeds the dialog
 * instance, and no modules are installed.
 */
package app.di.component;

import com.jalbebex.android.app.ui.subs.FreeTrialOverDialog;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface FreeTrialOverSubcomponent extends AndroidInjector<FreeTrialOverDialog> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<FreeTrialOverDialog> {
    }
}

/*
 * Subcomponent that injects members into a FreeTrialFeedbackDialog. Its Builder seeds the dialog
 * instance, and no modules are installed.
 */
package app.di.component;

import com.jalbebex.android.app.ui.subs.FreeTrialFeedbackDialog;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface FreeTrialFeedbackSubcomponent extends AndroidInjector<FreeTrialFeedbackDialog> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<FreeTrialFeedbackDialog> {
    }
}

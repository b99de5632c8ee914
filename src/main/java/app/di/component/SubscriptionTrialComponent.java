/*
 * Dagger Android subcomponent whose builder creates the members injector for the
 * SubscriptionFreeTrialDialog dialog, with no modules of its own.
 */
package app.di.component;

import com.jalbebex.android.app.ui.subs.SubscriptionFreeTrialDialog;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface SubscriptionTrialComponent extends AndroidInjector<SubscriptionFreeTrialDialog> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<SubscriptionFreeTrialDialog> {
    }
}

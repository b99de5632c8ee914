/*
 * Dagger subcomponent that injects a SubscriptionProTioDialog; its builder receives the dialog
 * instance before building the injector.
 */
package app.di.component;

import com.jalbebex.android.app.ui.subs.SubscriptionProTioDialog;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface SubscriptionProTioSubcomponent extends AndroidInjector<SubscriptionProTioDialog> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<SubscriptionProTioDialog> {
    }
}

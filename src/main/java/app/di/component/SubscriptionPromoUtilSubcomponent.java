/*
 * Dagger subcomponent that injects a SubscriptionPromoUtilDialog; its builder receives the dialog
 * instance before building the injector.
 */
package app.di.component;

import com.jalbebex.android.app.ui.subs.SubscriptionPromoUtilDialog;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface SubscriptionPromoUtilSubcomponent extends AndroidInjector<SubscriptionPromoUtilDialog> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<SubscriptionPromoUtilDialog> {
    }
}

/*
 * Provider whose every get() creates a new FreeTrialThirdInjectorBuilder, an inner class of the
 * held AppComponent3.SubscriptionFreeTrialBuilder, with null passed to its constructor.
 */
package app.di.component;

import javax.inject.Provider;

public class FreeTrialThirdInjectorBuilderProvider implements Provider {
    public final AppComponent3.SubscriptionFreeTrialBuilder component;

    public FreeTrialThirdInjectorBuilderProvider(AppComponent3.SubscriptionFreeTrialBuilder component) {
        this.component = component;
    }

    @Override
    public Object get() {
        return component.new FreeTrialThirdInjectorBuilder(null);
    }
}

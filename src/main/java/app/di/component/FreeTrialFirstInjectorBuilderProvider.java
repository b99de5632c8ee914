/*
 * Provider whose every get() creates a new FreeTrialFirstInjectorBuilder, an inner class of the
 * held AppComponent3.SubscriptionFreeTrialBuilder, with null passed to its constructor.
 */
package app.di.component;

import javax.inject.Provider;

public class FreeTrialFirstInjectorBuilderProvider implements Provider {
    public final AppComponent3.SubscriptionFreeTrialBuilder component;

    public FreeTrialFirstInjectorBuilderProvider(AppComponent3.SubscriptionFreeTrialBuilder component) {
        this.component = component;
    }

    @Override
    public Object get() {
        return component.new FreeTrialFirstInjectorBuilder(null);
    }
}

/*
 * Raw Provider returning a new SubscriptionInjectorImpl bound to the stored
 * SubscriptionFreeTrialBuilder, constructed with null, every time get() runs.
 */
package app.di.component;

import javax.inject.Provider;

public class ProviderFactoryG7 implements Provider {

    public final AppComponent3.SubscriptionFreeTrialBuilder component;

    public ProviderFactoryG7(AppComponent3.SubscriptionFreeTrialBuilder component) {
        this.component = component;
    }

    @Override
    public Object get() {
        return this.component.new SubscriptionInjectorImpl(null);
    }
}

/*
 * Untyped Provider whose get() constructs a new SleepTrackerBuilderImpl as an inner instance of
 * the held SleepTrackerSubcomponent, with null as its argument.
 */
package app.di.component;

import javax.inject.Provider;

public class ProviderFactoryH6 implements Provider {

    public final AppComponent3.SleepTrackerSubcomponent component;

    public ProviderFactoryH6(AppComponent3.SleepTrackerSubcomponent component) {
        this.component = component;
    }

    @Override
    public Object get() {
        return this.component.new SleepTrackerBuilderImpl(null);
    }
}

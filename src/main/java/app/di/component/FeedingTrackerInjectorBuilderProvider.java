/*
 * Provider whose every get() creates a new FeedingTrackerInjectorBuilder, an inner class of the
 * held AppComponent3.FeedingTrackerActivitySubcomponentImpl, with null passed to its constructor.
 */
package app.di.component;

import javax.inject.Provider;

public class FeedingTrackerInjectorBuilderProvider implements Provider {
    public final AppComponent3.FeedingTrackerActivitySubcomponentImpl component;

    public FeedingTrackerInjectorBuilderProvider(AppComponent3.FeedingTrackerActivitySubcomponentImpl component) {
        this.component = component;
    }

    @Override
    public Object get() {
        return component.new FeedingTrackerInjectorBuilder(null);
    }
}

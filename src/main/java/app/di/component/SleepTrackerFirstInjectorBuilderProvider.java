/*
 * Provider whose every get() creates a new SleepTrackerFirstInjectorBuilder, an inner class of the
 * held AppComponent3.SleepTrackerSubcomponent, with null passed to its constructor.
 */
package app.di.component;

import javax.inject.Provider;

public class SleepTrackerFirstInjectorBuilderProvider implements Provider {
    public final AppComponent3.SleepTrackerSubcomponent component;

    public SleepTrackerFirstInjectorBuilderProvider(AppComponent3.SleepTrackerSubcomponent component) {
        this.component = component;
    }

    @Override
    public Object get() {
        return component.new SleepTrackerFirstInjectorBuilder(null);
    }
}

package app.di.component;

import dagger.Module;

/**
 * Named in the graph's module lists; the bindings of the graph are written out in AppComponent3.
 */
@Module
public abstract class SchedulerModule {
}

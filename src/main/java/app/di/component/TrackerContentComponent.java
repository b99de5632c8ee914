/*
 * Dagger Android subcomponent whose builder creates the members injector for
 * TrackerContentFragment, with no modules of its own.
 */
package app.di.component;

import app.tracker.content.TrackerContentFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface TrackerContentComponent extends AndroidInjector<TrackerContentFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<TrackerContentFragment> {
    }
}

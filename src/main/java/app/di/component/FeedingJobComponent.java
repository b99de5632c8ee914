/*
 * Dagger Android subcomponent whose builder creates the members injector for the
 * FeedingTrackerJobService job service, with no modules of its own.
 */
package app.di.component;

import com.jalbebex.android.app.ui.babytracker.notification.FeedingTrackerJobService;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface FeedingJobComponent extends AndroidInjector<FeedingTrackerJobService> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<FeedingTrackerJobService> {
    }
}

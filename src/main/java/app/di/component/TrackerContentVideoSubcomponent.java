/*
 * Dagger subcomponent that installs FeedsActivityModule and injects a TrackerContentVideoActivity.
 * Its builder takes the activity instance before building the injector.
 */
package app.di.component;

import com.jalbebex.android.app.feeds.TrackerContentVideoActivity;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent(
        modules = {
                FeedsActivityModule.class
        }
)
public interface TrackerContentVideoSubcomponent extends AndroidInjector<TrackerContentVideoActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<TrackerContentVideoActivity> {
    }
}

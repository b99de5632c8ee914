/*
 * Member-injection subcomponent for TrackerJobService; the nested builder receives the service and
 * binds it as an instance before building.
 */
package app.di.component;

import com.jalbebex.android.app.ui.babytracker.notification.TrackerJobService;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface TrackerJobServiceSubcomponent extends AndroidInjector<TrackerJobService> {

    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<TrackerJobService> {
    }
}

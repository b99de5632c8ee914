/*
 * Dagger subcomponent that injects a FeedingWidgetDataUpdateJobService; its builder receives the
 * service instance and builds one injector for it.
 */
package app.di.component;

import com.jalbebex.android.app.ui.norlera.widget.FeedingWidgetDataUpdateJobService;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface FeedingWidgetDataUpdateSubcomponent extends AndroidInjector<FeedingWidgetDataUpdateJobService> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<FeedingWidgetDataUpdateJobService> {
    }
}

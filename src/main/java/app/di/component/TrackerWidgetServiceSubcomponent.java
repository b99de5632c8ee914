/*
 * Dagger subcomponent that injects TrackerWidgetJobIntentService; its builder seeds the service
 * object so it can be used as a binding.
 */
package app.di.component;

import com.jalbebex.android.app.ui.norlera.widget.TrackerWidgetJobIntentService;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface TrackerWidgetServiceSubcomponent extends AndroidInjector<TrackerWidgetJobIntentService> {

    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<TrackerWidgetJobIntentService> {
    }
}

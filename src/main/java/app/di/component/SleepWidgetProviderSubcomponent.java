/*
 * Subcomponent for member injection of the SleepAppWidgetProviderX4 widget provider; the builder
 * seeds that provider object as an instance binding.
 */
package app.di.component;

import com.jalbebex.android.app.ui.norlera.widget.sleepwidget.SleepAppWidgetProviderX4;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface SleepWidgetProviderSubcomponent extends AndroidInjector<SleepAppWidgetProviderX4> {

    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<SleepAppWidgetProviderX4> {
    }
}

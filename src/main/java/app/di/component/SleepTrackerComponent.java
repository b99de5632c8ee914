/*
 * Dagger Android subcomponent whose builder creates the members injector for SleepTrackerActivity,
 * installing the bindings declared in SleepModule.
 */
package app.di.component;

import com.jalbebex.android.app.ui.norlera.sleep.SleepTrackerActivity;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent(modules = {SleepModule.class})
public interface SleepTrackerComponent extends AndroidInjector<SleepTrackerActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<SleepTrackerActivity> {
    }

}

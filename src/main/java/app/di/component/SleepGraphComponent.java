/*
 * Dagger Android subcomponent whose builder creates the members injector for SleepGraphActivity,
 * installing the bindings declared in SleepModule.
 */
package app.di.component;

import com.jalbebex.android.app.ui.norlera.sleep.SleepGraphActivity;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent(modules = {SleepModule.class})
public interface SleepGraphComponent extends AndroidInjector<SleepGraphActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<SleepGraphActivity> {
    }
}

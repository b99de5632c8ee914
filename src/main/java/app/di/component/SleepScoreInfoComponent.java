/*
 * Dagger Android subcomponent whose builder creates the members injector for
 * SleepScoreInfoActivity, installing the bindings declared in SleepModule.
 */
package app.di.component;

import com.jalbebex.android.app.ui.norlera.sleep.SleepScoreInfoActivity;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent(modules = {SleepModule.class})
public interface SleepScoreInfoComponent extends AndroidInjector<SleepScoreInfoActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<SleepScoreInfoActivity> {
    }

}

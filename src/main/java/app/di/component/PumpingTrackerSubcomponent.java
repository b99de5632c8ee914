/*
 * Dagger subcomponent installing ExtendedBaseModule that injects members into
 * PumpingTrackerActivity; its Builder inherits create(instance) from AndroidInjector.Builder to
 * seed and build.
 */
package app.di.component;

import com.jalbebex.android.app.ui.norlera.pumping.PumpingTrackerActivity;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent(
        modules = {
                ExtendedBaseModule.class,
        }
)
public interface PumpingTrackerSubcomponent extends AndroidInjector<PumpingTrackerActivity> {

    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<PumpingTrackerActivity> {}

}

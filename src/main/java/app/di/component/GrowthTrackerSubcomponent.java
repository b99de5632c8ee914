/*
 * Dagger subcomponent with BaseModule2 installed that injects a GrowthTrackerActivity's members;
 * its Builder, an AndroidInjector.Builder, seeds the activity before building.
 */
package app.di.component;

import com.jalbebex.android.app.ui.norlera.growth.GrowthTrackerActivity;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent(
        modules = {
                BaseModule2.class,
        }
)
public interface GrowthTrackerSubcomponent extends AndroidInjector<GrowthTrackerActivity> {

    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<GrowthTrackerActivity> {}

}

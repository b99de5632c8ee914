/*
 * Subcomponent that injects members into a GrowthDashboardFragment. Its Builder seeds the fragment
 * instance, and no modules are installed.
 */
package app.di.component;

import app.norlera.growth.GrowthDashboardFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface GrowthDashboardSubcomponent extends AndroidInjector<GrowthDashboardFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<GrowthDashboardFragment> {
    }
}

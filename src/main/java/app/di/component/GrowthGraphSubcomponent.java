/*
 * Dagger subcomponent that injects a GrowthGraphFragment, built through an AndroidInjector.Builder
 * that seeds the fragment instance first.
 */
package app.di.component;

import app.norlera.growth.GrowthGraphFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface GrowthGraphSubcomponent extends AndroidInjector<GrowthGraphFragment> {

    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<GrowthGraphFragment> {}
}

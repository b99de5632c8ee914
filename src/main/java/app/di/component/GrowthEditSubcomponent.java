/*
 * Subcomponent that injects members into a GrowthEditFragment. Its Builder seeds the fragment
 * instance, and no modules are installed.
 */
package app.di.component;

import app.norlera.growth.GrowthEditFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface GrowthEditSubcomponent extends AndroidInjector<GrowthEditFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<GrowthEditFragment> {
    }
}

/*
 * Subcomponent that injects members into a PumpingFragment. Its Builder seeds the fragment
 * instance, and no modules are installed.
 */
package app.di.component;

import app.pumping.PumpingFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface PumpingSubcomponent extends AndroidInjector<PumpingFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<PumpingFragment> {
    }
}

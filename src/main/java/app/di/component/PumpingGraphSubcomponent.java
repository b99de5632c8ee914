/*
 * Subcomponent that injects members into a PumpingGraphFragment. Its Builder seeds the fragment
 * instance, and no modules are installed.
 */
package app.di.component;

import app.pumping.PumpingGraphFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface PumpingGraphSubcomponent extends AndroidInjector<PumpingGraphFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<PumpingGraphFragment> {
    }
}

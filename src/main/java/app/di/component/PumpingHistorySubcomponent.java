package app.di.component;

import app.pumping.PumpingHistoryFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Dagger generates this; the Builder seeds the PumpingHistoryFragment instance to inject.
 */
@Subcomponent
public interface PumpingHistorySubcomponent extends AndroidInjector<PumpingHistoryFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<PumpingHistoryFragment> {
    }
}

package app.di.component;

import app.pumping.PumpingFragment2;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Dagger generates this; the Builder seeds the PumpingFragment2 instance to inject.
 */
@Subcomponent
public interface PumpingHistorySubcomponent extends AndroidInjector<PumpingFragment2> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<PumpingFragment2> {
    }
}

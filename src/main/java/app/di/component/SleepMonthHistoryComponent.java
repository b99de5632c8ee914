/*
 * Dagger subcomponent whose injector fills the @Inject members of a SleepMonthHistoryFragment; its
 * Builder is seeded with that fragment.
 */
package app.di.component;

import app.sleep.history.SleepMonthHistoryFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface SleepMonthHistoryComponent extends AndroidInjector<SleepMonthHistoryFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<SleepMonthHistoryFragment> {
    }
}

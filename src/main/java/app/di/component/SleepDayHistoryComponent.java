/*
 * Dagger subcomponent whose injector fills the @Inject members of a SleepDayHistoryFragment; its
 * Builder is seeded with that fragment.
 */
package app.di.component;

import app.sleep.history.SleepDayHistoryFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface SleepDayHistoryComponent extends AndroidInjector<SleepDayHistoryFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<SleepDayHistoryFragment> {
    }
}

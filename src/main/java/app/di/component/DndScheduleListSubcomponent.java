/*
 * Dagger subcomponent that injects DndScheduleListFragment members; the builder seeds that
 * fragment instance before the subcomponent is built.
 */
package app.di.component;

import com.jalbebex.android.app.ui.account.DndScheduleListFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface DndScheduleListSubcomponent extends AndroidInjector<DndScheduleListFragment> {

    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<DndScheduleListFragment> {
    }
}

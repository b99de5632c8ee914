/*
 * Dagger subcomponent that injects a DndAddScheduleFragment; its builder receives the fragment
 * instance before building.
 */
package app.di.component;

import com.jalbebex.android.app.ui.account.DndAddScheduleFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface DndAddScheduleSubcomponent extends AndroidInjector<DndAddScheduleFragment> {

    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<DndAddScheduleFragment> {
    }
}

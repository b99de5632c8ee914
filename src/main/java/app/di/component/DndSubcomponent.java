/*
 * Member-injection subcomponent for DndFragment; its builder takes the fragment and binds it as an
 * instance.
 */
package app.di.component;

import com.jalbebex.android.app.ui.account.DndFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface DndSubcomponent extends AndroidInjector<DndFragment> {

    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<DndFragment> {
    }
}

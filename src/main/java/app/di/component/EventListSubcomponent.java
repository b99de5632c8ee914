/*
 * Subcomponent performing member injection on EventListFragment, with a builder that seeds the
 * fragment as an instance.
 */
package app.di.component;

import com.jalbebex.android.app.ui.cameraview.events.EventListFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface EventListSubcomponent extends AndroidInjector<EventListFragment> {

    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<EventListFragment> {
    }
}

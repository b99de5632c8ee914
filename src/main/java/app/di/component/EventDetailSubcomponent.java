/*
 * Dagger subcomponent that injects EventDetailFragment; the nested builder binds the fragment
 * passed to it.
 */
package app.di.component;

import com.jalbebex.android.app.ui.events.EventDetailFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface EventDetailSubcomponent extends AndroidInjector<EventDetailFragment> {

    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<EventDetailFragment> {
    }
}

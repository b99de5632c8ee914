/*
 * Subcomponent that injects members into an EventsFragment. Its Builder seeds the fragment
 * instance, and no modules are installed.
 */
package app.di.component;

import com.jalbebex.android.app.ui.dashboard.EventsFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface EventsSubcomponent extends AndroidInjector<EventsFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<EventsFragment> {
    }
}

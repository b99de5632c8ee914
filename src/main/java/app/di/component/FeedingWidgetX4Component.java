/*
 * Dagger Android subcomponent whose builder creates the members injector for the
 * FeedingAppWidgetProviderX4 widget provider, with no modules of its own.
 */
package app.di.component;

import com.jalbebex.android.app.ui.norlera.widget.FeedingAppWidgetProviderX4;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface FeedingWidgetX4Component extends AndroidInjector<FeedingAppWidgetProviderX4> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<FeedingAppWidgetProviderX4> {
    }
}

/*
 * Dagger Android subcomponent whose builder creates the members injector for the
 * FeedingAppWidgetProviderX2 widget provider, with no modules of its own.
 */
package app.di.component;

import com.jalbebex.android.app.ui.norlera.widget.FeedingAppWidgetProviderX2;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface FeedingWidgetX2Component extends AndroidInjector<FeedingAppWidgetProviderX2> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<FeedingAppWidgetProviderX2> {
    }
}

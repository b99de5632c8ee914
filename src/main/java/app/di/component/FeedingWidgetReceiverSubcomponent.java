/*
 * Dagger subcomponent that injects a FeedingWidgetReceiver; its builder receives the receiver
 * instance before building the injector.
 */
package app.di.component;

import com.jalbebex.android.app.ui.norlera.widget.FeedingWidgetReceiver;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface FeedingWidgetReceiverSubcomponent extends AndroidInjector<FeedingWidgetReceiver> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<FeedingWidgetReceiver> {
    }
}

/*
 * Dagger subcomponent that injects a FeedingReceiver; its builder receives the receiver instance
 * before building the injector.
 */
package app.di.component;

import com.jalbebex.android.app.ui.babytracker.notification.FeedingReceiver;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface FeedingReceiverSubcomponent extends AndroidInjector<FeedingReceiver> {

    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<FeedingReceiver> {
    }
}

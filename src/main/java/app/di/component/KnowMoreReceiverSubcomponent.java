/*
 * Dagger subcomponent that injects a KnowMoreReceiver; its builder receives the receiver instance
 * before building the injector.
 */
package app.di.component;

import com.jalbebex.android.app.ui.babytracker.notification.KnowMoreReceiver;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface KnowMoreReceiverSubcomponent extends AndroidInjector<KnowMoreReceiver> {

    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<KnowMoreReceiver> {
    }
}

/*
 * Dagger subcomponent that injects SleepCancelReceiver, a broadcast receiver; its builder binds
 * the receiver instance before build.
 */
package app.di.component;

import com.jalbebex.android.app.ui.babytracker.notification.SleepCancelReceiver;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface SleepCancelReceiverSubcomponent extends AndroidInjector<SleepCancelReceiver> {

    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<SleepCancelReceiver> {
    }
}

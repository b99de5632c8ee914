/*
 * Dagger Android subcomponent whose builder creates the members injector for the
 * GeofenceBroadcastReceiver broadcast receiver, with no modules of its own.
 */
package app.di.component;

import com.jalbebex.android.app.service.GeofenceBroadcastReceiver;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface GeofenceReceiverComponent extends AndroidInjector<GeofenceBroadcastReceiver> {
    @Subcomponent.Builder
    public abstract class Builder extends AndroidInjector.Builder<GeofenceBroadcastReceiver> {
    }
}

/*
 * Dagger subcomponent that fills injected fields of SyncAppSyncTrackerDataIntentService; its
 * builder takes the running service instance and binds it.
 */
package app.di.component;

import com.jalbebex.android.app.service.SyncAppSyncTrackerDataIntentService;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface SyncAppSyncTrackerDataSubcomponent extends AndroidInjector<SyncAppSyncTrackerDataIntentService> {

    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<SyncAppSyncTrackerDataIntentService> {
    }
}

/*
 * Dagger subcomponent that injects a HubbleMessagingService; its builder receives the service
 * instance before building the injector.
 */
package app.di.component;

import com.jalbebex.android.app.notifications.HubbleMessagingService;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface HubbleMessagingSubcomponent extends AndroidInjector<HubbleMessagingService> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<HubbleMessagingService> {
    }
}

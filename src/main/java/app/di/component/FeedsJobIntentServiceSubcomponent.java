/*
 * Dagger subcomponent that injects a FeedsJobIntentService; its builder receives the service
 * instance before building the injector.
 */
package app.di.component;

import com.jalbebex.android.app.feeds.FeedsJobIntentService;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface FeedsJobIntentServiceSubcomponent extends AndroidInjector<FeedsJobIntentService> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<FeedsJobIntentService> {
    }
}

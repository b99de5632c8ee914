/*
 * Dagger subcomponent that performs member injection on a BackgroundJobIntentService;
 * AndroidInjector.Builder's create(instance) seeds that service and then builds this subcomponent.
 */
package app.di.component;

import com.jalbebex.android.app.sync.service.BackgroundJobIntentService;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface BackgroundJobSubcomponent extends AndroidInjector<BackgroundJobIntentService> {

    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<BackgroundJobIntentService> {}
}

package app.di.component;

import com.jalbebex.android.app.service.SyncNorleRaDataIntentService;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Injects SyncNorleRaDataIntentService; the builder seeds the service instance as a binding.
 */
@Subcomponent
public interface SyncNorleRaDataSubcomponent extends AndroidInjector<SyncNorleRaDataIntentService> {

    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<SyncNorleRaDataIntentService> {
    }
}

/*
 * Dagger subcomponent that injects a PinTokenService; its AndroidInjector.Builder subclass seeds
 * the service instance before building.
 */
package app.di.component;

import com.jalbebex.sdk.service.PinTokenService;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface PinTokenSubcomponent extends AndroidInjector<PinTokenService> {

    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<PinTokenService> {}
}

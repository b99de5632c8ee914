/*
 * Dagger subcomponent whose injector fills a SplashFragment2's @Inject members; its Builder is
 * seeded with that fragment instance.
 */
package app.di.component;

import app.norlera.dashboard.SplashFragment2;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface SplashFragment2Subcomponent extends AndroidInjector<SplashFragment2> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<SplashFragment2> {
    }
}

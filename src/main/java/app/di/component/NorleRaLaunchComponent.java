package app.di.component;

import com.jalbebex.android.app.ui.norlera.dashboard.NorleRaLaunchActivity;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Injector for NorleRaLaunchActivity that also installs NetworkModule's bindings within this
 * subcomponent.
 */
@Subcomponent(modules = {
        NetworkModule.class
})
public interface NorleRaLaunchComponent extends AndroidInjector<NorleRaLaunchActivity> {

    @Subcomponent.Builder
    abstract class
    NorleRaActivityBuilderBase extends AndroidInjector.Builder<NorleRaLaunchActivity> {
    }
}

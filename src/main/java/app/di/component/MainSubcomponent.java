/*
 * Dagger subcomponent that injects MainActivity and installs FeatureBindingModule, so that
 * module's bindings are available while injecting; built through AndroidInjector.Builder.
 */
package app.di.component;

import com.jalbebex.android.app.ui.dashboard.MainActivity;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent(
        modules = {
                FeatureBindingModule.class,
        }
)
public interface MainSubcomponent extends AndroidInjector<MainActivity> {

    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<MainActivity> {}

}

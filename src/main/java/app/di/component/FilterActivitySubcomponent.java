/*
 * Dagger subcomponent that installs FeedsActivityModule and injects a FilterActivity, whose
 * instance its builder takes before it builds.
 */
package app.di.component;

import com.jalbebex.android.app.feeds.FilterActivity;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent(
        modules = {
                FeedsActivityModule.class
        }
)
public interface FilterActivitySubcomponent extends AndroidInjector<FilterActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<FilterActivity> {
    }
}

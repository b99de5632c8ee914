/*
 * Dagger subcomponent that installs FeedsActivityModule and injects a FeedsActivity, whose
 * instance its builder takes before building.
 */
package app.di.component;

import com.jalbebex.android.app.feeds.FeedsActivity;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent(
        modules = {
                FeedsActivityModule.class
        }
)
public interface FeedsActivitySubcomponent extends AndroidInjector<FeedsActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<FeedsActivity> {
    }
}

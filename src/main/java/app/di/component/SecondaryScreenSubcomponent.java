package app.di.component;

import app.sytalio.dashboard.SytalioDashboardFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Injector for SytalioDashboardFragment, with one subcomponent built per injected fragment.
 */
@Subcomponent
public interface SecondaryScreenSubcomponent extends AndroidInjector<SytalioDashboardFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<SytalioDashboardFragment> {
    }
}

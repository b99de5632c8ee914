package app.di.component;

import app.sytalio.dashboard.SytalioTrackerFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Injector for SytalioTrackerFragment, with one subcomponent built per injected fragment.
 */
@Subcomponent
public interface BoundScreenSubcomponent extends AndroidInjector<SytalioTrackerFragment> {

    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<SytalioTrackerFragment> {
    }
}

package app.di.component;

import app.sytalio.dashboard.SytalioGraphFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Injects members into SytalioGraphFragment; the builder seeds the fragment instance.
 */
@Subcomponent
public interface GroupDetailSubcomponent extends AndroidInjector<SytalioGraphFragment> {

    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<SytalioGraphFragment> {
    }
}

/*
 * Dagger subcomponent that injects ManagePlanFragment; its builder binds the fragment instance it
 * is given.
 */
package app.di.component;

import com.jalbebex.android.app.ui.subs.ManagePlanFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface ManagePlanSubcomponent extends AndroidInjector<ManagePlanFragment> {

    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<ManagePlanFragment> {
    }
}

/*
 * Dagger subcomponent that injects an AppUpgradeFragment; its builder receives that fragment
 * instance before building.
 */
package app.di.component;

import com.jalbebex.android.app.ui.AppUpgradeFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface AppUpgradeSubcomponent extends AndroidInjector<AppUpgradeFragment> {

    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<AppUpgradeFragment> {
    }
}

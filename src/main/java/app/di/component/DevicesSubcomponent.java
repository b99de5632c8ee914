/*
 * Dagger subcomponent that injects a DevicesFragment; its builder takes the fragment instance
 * before building.
 */
package app.di.component;

import com.jalbebex.android.app.ui.dashboard.DevicesFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface DevicesSubcomponent extends AndroidInjector<DevicesFragment> {

    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<DevicesFragment> {
    }
}

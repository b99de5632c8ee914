/*
 * Dagger subcomponent that injects a DeviceRegisterSuccessFragment; its static builder receives
 * the fragment instance before build().
 */
package app.di.component;

import com.jalbebex.android.app.ui.setup.DeviceRegisterSuccessFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface DeviceRegisterSuccessSubcomponent extends AndroidInjector<DeviceRegisterSuccessFragment> {

    @Subcomponent.Builder
    abstract static class Builder extends AndroidInjector.Builder<DeviceRegisterSuccessFragment> {
    }
}

/*
 * Dagger subcomponent that injects an H30DeviceSupportInfoFragment; its builder receives the
 * fragment instance before building the injector.
 */
package app.di.component;

import com.jalbebex.android.app.ui.setup.H30DeviceSupportInfoFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface H30DeviceSupportInfoSubcomponent extends AndroidInjector<H30DeviceSupportInfoFragment> {

    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<H30DeviceSupportInfoFragment> {
    }
}

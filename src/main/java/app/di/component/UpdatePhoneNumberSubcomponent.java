/*
 * Member-injection subcomponent for UpdatePhoneNumberFragment, whose builder seeds the fragment as
 * an instance binding before build.
 */
package app.di.component;

import com.jalbebex.android.app.ui.dashboard.UpdatePhoneNumberFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface UpdatePhoneNumberSubcomponent extends AndroidInjector<UpdatePhoneNumberFragment> {

    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<UpdatePhoneNumberFragment> {
    }
}

/*
 * Subcomponent for member injection of BtChangePrimaryNumberFragment; the nested builder receives
 * the fragment and binds it as an instance.
 */
package app.di.component;

import com.jalbebex.android.app.ui.account.BtChangePrimaryNumberFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface BtChangePrimaryNumberSubcomponent extends AndroidInjector<BtChangePrimaryNumberFragment> {

    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<BtChangePrimaryNumberFragment> {
    }
}

/*
 * Subcomponent that injects members into a WifiChooseFragment. Its Builder seeds the fragment
 * instance, and no modules are installed.
 */
package app.di.component;

import com.jalbebex.android.app.ui.setup.WifiChooseFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface WifiChooseSubcomponent extends AndroidInjector<WifiChooseFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<WifiChooseFragment> {
    }
}

/*
 * Dagger subcomponent that fills injected fields of PowerInstructionsFragment; its builder takes
 * and binds the fragment instance.
 */
package app.di.component;

import com.jalbebex.android.app.ui.setup.PowerInstructionsFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface PowerInstructionsSubcomponent extends AndroidInjector<PowerInstructionsFragment> {

    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<PowerInstructionsFragment> {
    }
}

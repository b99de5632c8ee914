/*
 * Member-injection subcomponent for PairInstructionsFragment; the nested builder seeds that
 * fragment as an instance binding.
 */
package app.di.component;

import com.jalbebex.android.app.ui.setup.PairInstructionsFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface PairInstructionsSubcomponent extends AndroidInjector<PairInstructionsFragment> {

    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<PairInstructionsFragment> {
    }
}

/*
 * Dagger Android subcomponent whose builder creates the members injector for PlansFragment, with
 * no own modules.
 */
package app.di.component;

import com.jalbebex.android.app.ui.dashboard.PlansFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface PlansFragmentComponent extends AndroidInjector<PlansFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<PlansFragment> {
    }
}

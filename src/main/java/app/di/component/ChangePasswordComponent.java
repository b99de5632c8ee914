/*
 * Dagger subcomponent whose injector fills a ChangePasswordFragment's @Inject members; its Builder
 * takes that fragment instance before build().
 */
package app.di.component;

import com.jalbebex.android.app.ui.dashboard.ChangePasswordFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface ChangePasswordComponent extends AndroidInjector<ChangePasswordFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<ChangePasswordFragment> {
    }
}

/*
 * Dagger subcomponent whose injector fills a DeviceCategoryListFragment's @Inject members; its
 * Builder takes that fragment instance before build().
 */
package app.di.component;

import com.jalbebex.android.app.ui.setup.DeviceCategoryListFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface DeviceCategoryListComponent extends AndroidInjector<DeviceCategoryListFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<DeviceCategoryListFragment> {
    }
}

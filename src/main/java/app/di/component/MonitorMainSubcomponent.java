/*
 * Subcomponent that injects members into a MonitorMainFragment. Its Builder seeds the fragment
 * instance, and no modules are installed.
 */
package app.di.component;

import com.jalbebex.android.app.ui.fragment.MonitorMainFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface MonitorMainSubcomponent extends AndroidInjector<MonitorMainFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<MonitorMainFragment> {
    }
}

/*
 * Subcomponent that injects members into a NonConnectedFragment. Its Builder seeds the fragment
 * instance, and no modules are installed.
 */
package app.di.component;

import com.jalbebex.android.app.ui.fragment.NonConnectedFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface NonConnectedSubcomponent extends AndroidInjector<NonConnectedFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<NonConnectedFragment> {
    }
}

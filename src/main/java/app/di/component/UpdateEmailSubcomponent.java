/*
 * Dagger subcomponent that injects UpdateEmailFragment; its nested builder binds the fragment
 * instance it is given.
 */
package app.di.component;

import com.jalbebex.android.app.ui.dashboard.UpdateEmailFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface UpdateEmailSubcomponent extends AndroidInjector<UpdateEmailFragment> {

    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<UpdateEmailFragment> {
    }
}

/*
 * Dagger subcomponent that injects a WebPageFragment, created by an AndroidInjector.Builder
 * subclass that seeds the fragment first.
 */
package app.di.component;

import com.jalbebex.android.app.ui.account.WebPageFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface WebPageSubcomponent extends AndroidInjector<WebPageFragment> {

    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<WebPageFragment> {}
}

/*
 * Dagger subcomponent that injects members into KnowMoreHubbleFragment; it lists no modules, and
 * its Builder is a bare AndroidInjector.Builder subclass.
 */
package app.di.component;

import com.jalbebex.android.app.ui.account.KnowMoreHubbleFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface KnowMoreHubbleSubcomponent extends AndroidInjector<KnowMoreHubbleFragment> {

    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<KnowMoreHubbleFragment> {}
}

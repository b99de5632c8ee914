/*
 * Dagger subcomponent whose injector fills the @Inject members of a FeedsArticlesFragment; its
 * Builder is seeded with that fragment.
 */
package app.di.component;

import com.jalbebex.android.app.feeds.FeedsArticlesFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface FeedsArticlesComponent extends AndroidInjector<FeedsArticlesFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<FeedsArticlesFragment> {
    }
}

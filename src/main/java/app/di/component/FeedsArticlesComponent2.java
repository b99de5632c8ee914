/*
 * Dagger Android subcomponent whose builder creates the members injector for
 * FeedsArticlesFragment, with no modules of its own.
 */
package app.di.component;

import com.jalbebex.android.app.feeds.FeedsArticlesFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface FeedsArticlesComponent2 extends AndroidInjector<FeedsArticlesFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<FeedsArticlesFragment> {
    }
}

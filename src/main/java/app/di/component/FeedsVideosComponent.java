/*
 * Dagger subcomponent whose injector fills the @Inject members of a FeedsVideosFragment; its
 * Builder is seeded with that fragment.
 */
package app.di.component;

import com.jalbebex.android.app.feeds.FeedsVideosFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface FeedsVideosComponent extends AndroidInjector<FeedsVideosFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<FeedsVideosFragment> {
    }
}

/*
 * Dagger Android subcomponent whose builder creates the members injector for FeedsVideosFragment,
 * with no modules of its own.
 */
package app.di.component;

import com.jalbebex.android.app.feeds.FeedsVideosFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface FeedsVideosComponent2 extends AndroidInjector<FeedsVideosFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<FeedsVideosFragment> {
    }
}

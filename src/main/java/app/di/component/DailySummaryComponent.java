/*
 * Dagger Android subcomponent whose builder creates the members injector for DailySummaryFragment,
 * with no modules of its own.
 */
package app.di.component;

import com.jalbebex.android.app.ui.dailysummary.DailySummaryFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface DailySummaryComponent extends AndroidInjector<DailySummaryFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<DailySummaryFragment> {
    }
}

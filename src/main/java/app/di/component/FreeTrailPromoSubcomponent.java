/*
 * Subcomponent that injects members into a FreeTrailPromoDialog. Its Builder seeds the dialog
 * instance, and no modules are installed.
 */
package app.di.component;

import com.jalbebex.android.app.ui.subs.FreeTrailPromoDialog;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface FreeTrailPromoSubcomponent extends AndroidInjector<FreeTrailPromoDialog> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<FreeTrailPromoDialog> {
    }
}

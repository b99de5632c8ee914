/*
 * Subcomponent that injects members into a QrCodeInstructionsFragment. Its Builder seeds the
 * fragment instance, and no modules are installed.
 */
package app.di.component;

import com.jalbebex.android.app.ui.setup.QrCodeInstructionsFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface QrCodeInstructionsSubcomponent extends AndroidInjector<QrCodeInstructionsFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<QrCodeInstructionsFragment> {
    }
}

/*
 * Dagger subcomponent that injects QRCodeCompatibilityFragment members; its builder seeds the
 * fragment so it is available as a binding.
 */
package app.di.component;

import com.jalbebex.android.app.ui.setup.QRCodeCompatibilityFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface QRCodeCompatibilitySubcomponent extends AndroidInjector<QRCodeCompatibilityFragment> {

    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<QRCodeCompatibilityFragment> {
    }
}

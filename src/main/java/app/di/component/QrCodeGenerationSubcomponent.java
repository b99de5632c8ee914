/*
 * Member-injection subcomponent for QrCodeGenerationFragment; the nested builder takes the
 * fragment and binds it as an instance.
 */
package app.di.component;

import com.jalbebex.android.app.ui.setup.QrCodeGenerationFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface QrCodeGenerationSubcomponent extends AndroidInjector<QrCodeGenerationFragment> {

    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<QrCodeGenerationFragment> {
    }
}

/*
 * Dagger subcomponent that performs member injection on ServerConfigurationDialog, with no modules
 * listed and a Builder taken unchanged from AndroidInjector.Builder.
 */
package app.di.component;

import com.jalbebex.android.app.ui.subs.ServerConfigurationDialog;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface ServerConfigurationSubcomponent extends AndroidInjector<ServerConfigurationDialog> {

    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<ServerConfigurationDialog> {}
}

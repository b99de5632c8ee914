/*
 * Raw Provider returning a new MediaListBuilderImpl bound to the stored
 * MediaListActivityComponentImpl on each get(), with a null argument; the result is typed as
 * Object.
 */
package app.di.component;

import javax.inject.Provider;

public class ProviderFactoryH5 implements Provider {

    public final AppComponent3.MediaListActivityComponentImpl component;

    public ProviderFactoryH5(AppComponent3.MediaListActivityComponentImpl component) {
        this.component = component;
    }

    @Override
    public Object get() {
        return this.component.new MediaListBuilderImpl(null);
    }
}

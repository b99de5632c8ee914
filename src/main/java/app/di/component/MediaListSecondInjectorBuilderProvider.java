/*
 * Provider whose every get() creates a new MediaListSecondInjectorBuilder, an inner class of the
 * held AppComponent3.MediaListActivityComponentImpl, with null passed to its constructor.
 */
package app.di.component;

import javax.inject.Provider;

public class MediaListSecondInjectorBuilderProvider implements Provider {
    public final AppComponent3.MediaListActivityComponentImpl component;

    public MediaListSecondInjectorBuilderProvider(AppComponent3.MediaListActivityComponentImpl component) {
        this.component = component;
    }

    @Override
    public Object get() {
        return component.new MediaListSecondInjectorBuilder(null);
    }
}

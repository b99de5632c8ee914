/*
 * Provider whose every get() creates a new MediaListFirstInjectorBuilder, an inner class of the
 * held AppComponent3.MediaListActivityComponentImpl, with null passed to its constructor.
 */
package app.di.component;

import javax.inject.Provider;

public class MediaListFirstInjectorBuilderProvider implements Provider {
    public final AppComponent3.MediaListActivityComponentImpl component;

    public MediaListFirstInjectorBuilderProvider(AppComponent3.MediaListActivityComponentImpl component) {
        this.component = component;
    }

    @Override
    public Object get() {
        return component.new MediaListFirstInjectorBuilder(null);
    }
}

/*
 * Raw Provider creating a fresh MediaListInjectorImpl tied to the stored
 * MediaListActivityComponentImpl on each get(), with null; the result is typed as Object.
 */
package app.di.component;

import javax.inject.Provider;

public class ProviderFactoryG5 implements Provider {

    public final AppComponent3.MediaListActivityComponentImpl component;

    public ProviderFactoryG5(AppComponent3.MediaListActivityComponentImpl component) {
        this.component = component;
    }

    @Override
    public Object get() {
        return this.component.new MediaListInjectorImpl(null);
    }
}

/*
 * Provider whose every get() creates a new AppSixthInjectorBuilder, an inner class of the held
 * AppComponent3, with null passed to its constructor.
 */
package app.di.component;

import javax.inject.Provider;

public class AppSixthInjectorBuilderProvider implements Provider {
    public final AppComponent3 component;

    public AppSixthInjectorBuilderProvider(AppComponent3 component) {
        this.component = component;
    }

    @Override
    public Object get() {
        return component.new AppSixthInjectorBuilder(null);
    }
}

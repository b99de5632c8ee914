/*
 * Provider whose every get() creates a new WebViewInjectorBuilder, an inner class of the held
 * AppComponent3.WebViewActivitySubcomponent, with null passed to its constructor.
 */
package app.di.component;

import javax.inject.Provider;

public class WebViewInjectorBuilderProvider implements Provider {
    public final AppComponent3.WebViewActivitySubcomponent component;

    public WebViewInjectorBuilderProvider(AppComponent3.WebViewActivitySubcomponent component) {
        this.component = component;
    }

    @Override
    public Object get() {
        return component.new WebViewInjectorBuilder(null);
    }
}

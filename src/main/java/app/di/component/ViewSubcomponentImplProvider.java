/*
 * Provider producing ViewSubcomponentImpl instances tied to one AppComponent3.
 */
package app.di.component;

import javax.inject.Provider;

public class ViewSubcomponentImplProvider implements Provider {
    public final AppComponent3 component;

    public ViewSubcomponentImplProvider(AppComponent3 component) {
        this.component = component;
    }

    /**
     * Each call creates a new inner instance, as Object.
     */
    @Override
    public Object get() {
        return this.component.new ViewSubcomponentImpl();
    }
}
